/*
 * Drives the progress dialog around one location request for one stored document: onStart shows
 * it, and onError and onLocation both dismiss it. Only onLocation goes on to send, after
 * takeFixTime has had its chance to rewrite the stored date and time.
 */
package com.example.itsystems.projectsicoamovil;

import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.BicoRecibo;

import app.date.LocationRequester;

/**
 * The position fix before a document of the record list is sent: when the device's time is more than an
 * hour off the fix's, the fix's date and time become the document's; then the document is sent.
 */
class SendLocationCallback implements LocationRequester.LocationCallback {
    final BicoItemListener listener;
    final DatabaseHelper db;
    final BicoRecibo bico;

    SendLocationCallback(BicoItemListener listener, DatabaseHelper db, BicoRecibo bico) {
        this.listener = listener;
        this.db = db;
        this.bico = bico;
    }

    @Override
    public void onStart() {
        listener.showDialog();
    }

    @Override
    public void onError(String message) {
        listener.dismissDialog();
        Toast.makeText(listener.outer, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocation(String gpsDateTime, String fecha, String hora) {
        listener.dismissDialog();
        takeFixTime(gpsDateTime, fecha, hora);
        // Runs after takeFixTime, so any rewritten date and time are already stored when the
        // document is sent.
        listener.finishRequest(bico.getIdrecibo());
    }

    final void takeFixTime(String gpsDateTime, String fecha, String hora) {
        // A null fix time leaves the stored date and time unchanged, and so does a fix within an
        // hour of listener.outer.dateTime.
        if (gpsDateTime != null && !listener.isWithinOneHour(listener.outer.dateTime, gpsDateTime)) {
            db.updateFechaHora(bico.getIdrecibo(), fecha, hora);
        }
    }
}
