/*
 * Handles the catalog counts loaded for a catalog update and either accepts or rejects the update.
 * The counts are accepted only when the result is non-null and the activity's verificarConteos
 * approves it against thirteen local table counts read from syncRunnable.db. On success it sets a
 * preference flag, stores an update date, and shows the finished state in the activity. Otherwise
 * it stores a false flag and shows an integrity error toast. Both paths reach the activity through
 * syncRunnable.refreshThread.activity and dismiss its progress dialog.
 */
package com.example.itsystems.projectsicoamovil;

import app.date.PrefsHelper;
import app.task.CatalogoCountTask;
import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import android.view.View;
import android.widget.Toast;
import java.util.Calendar;
import app.text.StringDecoder;

class ActualizarCatalogoCallback implements CatalogoCountTask.CatalogoCountListener {
    /**
     * Gives access to the activity and the local database.
     */
    final SyncSaveRunnable syncRunnable;

    ActualizarCatalogoCallback(SyncSaveRunnable runnable) {
        syncRunnable = runnable;
    }

    @Override
    public void onCountLoaded(CatalogoCount result) {
        clas_actualizar activity;
        String prefKey;
        // This flag is set to true before the result is checked, so it is written on every call.
        PrefsHelper.putBooleanPref(syncRunnable.refreshThread.activity, StringDecoder.decode(5 * 55, ""), true);
        // A null result skips the comparison and falls through to the failure path.
        if (result != null) {
            activity = syncRunnable.refreshThread.activity;
            // Compare the server counts with the local database before accepting the update
            if (activity.verificarConteos(result,
                    syncRunnable.db.getInspectoresCount(),
                    syncRunnable.db.getHuertosAptosCount(),
                    syncRunnable.db.getTiposFrutaCount(),
                    syncRunnable.db.getEmpaquesCount(),
                    syncRunnable.db.getCosechadorasCount(),
                    syncRunnable.db.getMunicipiosCount(),
                    syncRunnable.db.getArchivosCount(),
                    syncRunnable.db.getTipoEvidenciaCount(),
                    syncRunnable.db.getParametrosCount(),
                    syncRunnable.db.getPermisosCount(),
                    syncRunnable.db.getMunicipiosDFPCount(),
                    syncRunnable.db.getHuertasDFPCount(),
                    syncRunnable.db.getRelecoCount())) {
                PrefsHelper.putBooleanPref(syncRunnable.refreshThread.activity, StringDecoder.decode(35 * 15, ""), true);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                StringBuilder builder = new StringBuilder();
                // The appended empty strings add nothing, so the date is day, month and year
                // digits with no separator.
                builder.append("");
                builder.append(day);
                builder.append("");
                builder.append(month);
                builder.append("");
                builder.append(year);
                String date = builder.toString();
                // The success message reports the huertos aptos count, not a total across all
                // catalogs.
                syncRunnable.refreshThread.activity.recordCount = syncRunnable.db.getHuertosAptosCount();
                syncRunnable.db.setUpdateDate(date);
                syncRunnable.refreshThread.activity.progressDialog.dismiss();
                syncRunnable.refreshThread.activity.txtInsertados.setText(StringDecoder.decode(142, "") +
                        syncRunnable.refreshThread.activity.recordCount + StringDecoder.decode(20 + 9, ""));
                syncRunnable.refreshThread.activity.txtFinalizada.setVisibility(View.VISIBLE);
                syncRunnable.refreshThread.activity.txtInsertados.setVisibility(View.VISIBLE);
                // Disabling the button stops the update from being started again after it
                // succeeds.
                syncRunnable.refreshThread.activity.btnActualizar.setEnabled(false);
                // Returning here keeps the failure flag and toast below from running.
                return;
            }
        }
        // Reached when the result is null or verificarConteos rejects the counts.
        activity = syncRunnable.refreshThread.activity;
        prefKey = StringDecoder.decode(35 * 31, "");
        PrefsHelper.putBooleanPref(activity, prefKey, false);
        Toast.makeText(syncRunnable.refreshThread.activity, syncRunnable.refreshThread.activity.getApplicationContext().getString(R.string.integirdad_datos_error), Toast.LENGTH_LONG).show();
        syncRunnable.refreshThread.activity.progressDialog.dismiss();
    }
}
