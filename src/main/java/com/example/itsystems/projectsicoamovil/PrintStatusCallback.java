/*
 * Location callback for the print screen that settles the date and time on the current receipt
 * before printing. onStart shows the activity's progress indicator, and both onError and
 * onLocation hide it again. onLocation compares the reported GPS value with the activity's
 * gpsDetail. If the two are more than an hour apart, it saves the reported date and time to the
 * database row and the receipt and shows an alert. Otherwise, or when no GPS value arrives, the
 * receipt takes the activity's current date and time. Every path writes gpsDetail into the stored
 * text for the record's id.
 */
package com.example.itsystems.projectsicoamovil;

import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.BicoRecibo;
import com.example.itsystems.projectsicoamovil.Models.ReciboData;

import exceptions.LocationException;

import app.date.LocationRequester;
import app.date.Presenter;

import strings.StringDecoder;

import app.location.TextUtil;

/**
 * Holds the database row id and record that a location result applies to.
 */
class PrintStatusCallback implements LocationRequester.LocationCallback {
   final DatabaseHelper dbHelper;
   final int rowId;
   final BicoRecibo record;
   final clas_imprimir outer;

   @Override
   public void onError(String message) {
      this.outer.hideProgress();
      StringBuilder builder = new StringBuilder();
      int seed = TextUtil.seed();
      // A decoded prefix goes before the error message in a short toast.
      String prefix = seed * 5 % seed != 0 ? StringDecoder.decode(22, "") : "";
      prefix = TextUtil.transform(prefix, 34);
      builder.append(prefix);
      builder.append(message);
      Toast.makeText(this.outer, builder.toString(), Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onLocation(String gpsValue, String fecha, String hora) {
      this.outer.hideProgress();
      Presenter presenter;
      if (gpsValue != null) {
         // This is the only branch that writes to the database: dbHelper.updateFechaHora stores
         // the reported date and time in rowId.
         if (!this.outer.isWithinOneHour(this.outer.gpsDetail, gpsValue)) {
            this.dbHelper.updateFechaHora(this.rowId, fecha, hora);
            this.outer.recibo.setFecha(fecha);
            this.outer.recibo.setHora(hora);
            this.outer.updateStoredText(this.record.getId(), this.outer.gpsDetail);
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            this.outer.showAlert(builder.append(StringDecoder.decode(4,
                  seed * 4 % seed != 0 ? TextUtil.transform("", 80) : ""))
                  .append(gpsValue).toString());
            // The early return skips presenter.setBusy(false), so the busy flag stays set on this
            // path.
            return;
         }

         // When the values are within one hour, nothing is written to the database; the receipt
         // just takes today's date and time from the activity.
         this.outer.updateStoredText(this.record.getId(), this.outer.gpsDetail);
         this.outer.recibo.setFecha(this.outer.fechaHoy);
         this.outer.recibo.setHora(this.outer.horaHoy);
         presenter = this.outer.presenter;
      } else {
         int seed = StringDecoder.seed();
         // A null GPS value gets a long toast, then the same fallback as the within-one-hour path.
         String notice = StringDecoder.decode(-95, seed * 5 % seed != 0 ? StringDecoder.decode(99, "") : "");
         Toast.makeText(this.outer, notice, Toast.LENGTH_LONG).show();
         this.outer.updateStoredText(this.record.getId(), this.outer.gpsDetail);
         this.outer.recibo.setFecha(this.outer.fechaHoy);
         this.outer.recibo.setHora(this.outer.horaHoy);
         presenter = this.outer.presenter;
      }

      presenter.setBusy(false);
   }

   @Override
   public void onStart() {
      try {
         // A LocationException from showProgress is swallowed, so the location request carries on
         // without the progress indicator.
         this.outer.showProgress();
      } catch (LocationException ignored) {
      }
   }

   PrintStatusCallback(clas_imprimir activity, DatabaseHelper dbHelper, int rowId, BicoRecibo record) {
      this.outer = activity;
      this.dbHelper = dbHelper;
      this.rowId = rowId;
      this.record = record;
   }
}
