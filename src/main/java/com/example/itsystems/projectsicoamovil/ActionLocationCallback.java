/*
 * Runs once a position fix arrives for a document in the record list. It stores the fix time
 * through the inherited takeFixTime, then either shows the incomplete-evidence notice or finishes
 * the request.
 */
package com.example.itsystems.projectsicoamovil;

import com.example.itsystems.projectsicoamovil.Models.BicoRecibo;

/**
 * The position fix before the action of a document of the record list: as SendLocationCallback, but the
 * document is sent only when its mandatory evidence is taken (DatabaseHelper.canSendBico); else a notice.
 */
class ActionLocationCallback extends SendLocationCallback {

    ActionLocationCallback(BicoItemListener listener, DatabaseHelper db, BicoRecibo bico) {
        super(listener, db, bico);
    }

    @Override
    public void onLocation(String gpsDateTime, String fecha, String hora) {
        // The progress dialog closes first, so neither branch below leaves it over the list.
        listener.dismissDialog();
        takeFixTime(gpsDateTime, fecha, hora);
        // The fix time is stored before this check, so it is kept even when the send stops here.
        if (!db.canSendBico(bico.getIdrecibo())) {
            listener.outer.alertBuilder.setTitle(R.string.bico_incomplete_title)
                    .setMessage(R.string.bico_incomplete_message)
                    .setPositiveButton(android.R.string.ok, new AlertOkListener(listener))
                    .show();
            return;
        }
        listener.finishRequest(bico.getIdrecibo());
    }
}
