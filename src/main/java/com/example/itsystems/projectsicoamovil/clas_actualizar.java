/*
 * Drives a screen that reloads the app's local database from the network and then moves on to the
 * capture step. onCreate reads the launch extras and fills the spinner and the inspector list from
 * DatabaseHelper. actualizartodo resolves the chosen inspector's code, needs a connection and a
 * GPS value, and then either queues SyncService for pending records or wipes local data and runs
 * DataRefreshThread. The GPS value comes back through abrirMapa, onActivityResult and the static
 * latitud/longitud. act_comenzar opens StartOpts only once records exist and their images are
 * cached; cambiarmuni wipes data and restarts at MainActivity. Every method that opens a
 * DatabaseHelper closes it before returning.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import encoding.TextDecoder;
import errors.AppException;
import androidx.core.app.ActivityCompat;
import session.MapRequestType;
import text.StringDecoder;
import app.date.FileCache;
import app.date.ListIntersector;
import app.date.PrefsHelper;
import util.UpdateHelper;

public class clas_actualizar extends Activity {

    AlertDialog.Builder builder;
    /**
     * Static, so its value is shared across instances; this class only reads it, in
     * onActivityResult, and never assigns it, so it must be set from outside before the map screen
     * returns.
     */
    public static String latitud;
    public static String longitud;
    /**
     * Stays null unless onCreate loads it; actualizartodo uses the spinner selection only when
     * this is non-null.
     */
    List<InspectorJLSVFisica> inspectores = null;
    ImageButton btnActualizar;
    List<NombreArchivoXMunicipio> archivos;
    DocumentaDentroPoligResult documento;
    TextView txtFinalizada;
    TextView txtInsertados;
    TextView txtRecoId;
    ProgressDialog progressDialog;
    /**
     * Starts as the launch extra but is replaced in actualizartodo by the code of the inspector
     * chosen in the spinner, and is then forwarded to StartOpts.
     */
    Integer recoCode;
    Integer presenter;
    Integer photoId;
    Integer recoId;
    String inspectorName;
    String orderId;
    EditText txtGps;
    String gpsLocation;
    Spinner spinnerAsignadas;
    // Orchards stored by the last update, as ActualizarCatalogoCallback shows them
    int recordCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra below is read from getExtras() without a null check, so this screen must be
        // launched with an extras bundle; getInt yields 0 when its key is absent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_actualizar);
        builder = new AlertDialog.Builder(this);
        this.txtFinalizada = (TextView) findViewById(R.id.txtactfinalizada);
        this.txtInsertados = (TextView) findViewById(R.id.txtinsertados);
        this.btnActualizar = (ImageButton) findViewById(R.id.Btn_Actualizar);
        Bundle b = this.getIntent().getExtras();
        int seed = TextDecoder.seed();
        recoCode = b.getInt(TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode(74, ""), 245));
        seed = TextDecoder.seed();
        this.photoId = this.getIntent().getExtras().getInt(TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode(119, ""), 72));
        seed = TextDecoder.seed();
        this.orderId = this.getIntent().getExtras().getString(TextDecoder.decode(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 26), 5));
        seed = TextDecoder.seed();
        this.inspectorName = this.getIntent().getExtras().getString(TextDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode(47, "") : "", 627));
        seed = TextDecoder.seed();
        this.recoId = this.getIntent().getExtras().getInt(TextDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode(24, ""), 6));
        seed = TextDecoder.seed();
        this.gpsLocation = this.getIntent().getExtras().getString(TextDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 48) : "", 84));

        txtGps = (EditText) this.findViewById(R.id.txtgps);
        spinnerAsignadas = (Spinner) findViewById(R.id.spinnerJLSVAsignadas);
        txtRecoId = (TextView) this.findViewById(R.id.textView);

        seed = TextDecoder.seed();
        // The label is a decoded prefix followed by recoId; recoId comes from getInt, so it is
        // never null here and prints 0 when the extra is missing.
        txtRecoId.setText(TextDecoder.decode(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 108), -63) + this.recoId.toString());
        spinnerAsignadas.setVisibility(View.VISIBLE);
        cargarSpinner();
        // The inspector list is loaded after the spinner is filled, from a separate DatabaseHelper
        // that is closed right away.
        DatabaseHelper dbq = new DatabaseHelper(this.getApplicationContext());
        this.inspectores = dbq.getJlsvFisicas();
        dbq.close();
    }

    // Registra en el log cada conteo de catálogo junto al esperado y devuelve si todos coinciden
    final boolean verificarConteos(CatalogoCount count, int totalInspectores, int totalHuertos, int totalTipoFruta,
            int totalEmpaques, int totalCosechadoras, int totalMunicipios, int totalArchivosCookies,
            int totalCatEvidencias, int totalSettings, int totalSolicitudesDFP, int totalMunicipiosDFP,
            int totalHuertasDFP, int totalConfigReco) {
        int seed = TextDecoder.seed();
        // Each pair is joined with an empty string, so the actual and expected counts run
        // together, e.g. 12 and 12 log as "1212".
        Log.i(TextDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode(9, "") : "", 37), count.getInspectores() + "" + totalInspectores);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode(41, "") : "", 77), count.getHuertos() + "" + totalHuertos);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode(8, ""), 3), count.getTipoFruta() + "" + totalTipoFruta);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode(59, ""), 9), count.getCosechadoras() + "" + totalCosechadoras);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode(19, ""), 4), count.getEmpaques() + "" + totalEmpaques);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode(40, "") : "", 122), count.getMunicipios() + "" + totalMunicipios);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 121), -80), count.getArchivosCookies() + "" + totalArchivosCookies);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode(8, "") : "", 5), count.getCatEvidencias() + "" + totalCatEvidencias);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 16) : "", -17), count.getSettings() + "" + totalSettings);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode(12, ""), 101), count.getSolicitudesDFP() + "" + totalSolicitudesDFP);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 106) : "", 1147), count.getMunicipiosDFP() + "" + totalMunicipiosDFP);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode(75, "") : "", 387), count.getHuertasDFP() + "" + totalHuertasDFP);
        seed = TextDecoder.seed();
        Log.i(TextDecoder.decode(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 76), 5), count.getConfigReco() + "" + totalConfigReco);
        // True only when all thirteen counts match their expected totals; a single mismatch, for
        // example 40 orchards against 41 expected, makes the whole check false.
        return count.getInspectores() == totalInspectores && count.getHuertos() == totalHuertos
                && count.getTipoFruta() == totalTipoFruta && count.getCosechadoras() == totalCosechadoras
                && count.getEmpaques() == totalEmpaques && count.getMunicipios() == totalMunicipios
                && count.getArchivosCookies() == totalArchivosCookies && count.getCatEvidencias() == totalCatEvidencias
                && count.getSettings() == totalSettings && count.getSolicitudesDFP() == totalSolicitudesDFP
                && count.getMunicipiosDFP() == totalMunicipiosDFP && count.getHuertasDFP() == totalHuertasDFP
                && count.getConfigReco() == totalConfigReco;
    }

    private void cargarSpinner() {
        DatabaseHelper db01 = new DatabaseHelper(getApplicationContext());
        List<String> lista = new ArrayList<String>();
        // The empty list created above is discarded; the adapter shows whatever getNombresJlsv
        // returns, in that order.
        lista = db01.getNombresJlsv();
        ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lista);
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAsignadas.setAdapter(adaptador);
        db01.close();
    }

    public boolean hayConexion() {
        try {
            int seed = StringDecoder.seed();
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(StringDecoder.decode(455, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 99)));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available, not only a fully connected
            // one.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (AppException e) {
        }
        // Reached both when no active network exists and when an AppException is thrown, so any
        // failure reads as offline.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {
        // Back closes the screen; every key, Back included, returns false and the superclass
        // handler is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    public void actualizartodo(View v) {
        int seed;
        if (this.inspectores != null) {
            // The selection is compared with a decoded placeholder entry; picking it shows a toast
            // and stops before any database or network work.
            String nombreInspector = spinnerAsignadas.getSelectedItem().toString();
            seed = TextDecoder.seed();
            if (nombreInspector.equals(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 114) : "", 83))) {
                seed = TextDecoder.seed();
                Toast.makeText(this.getApplicationContext(), TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 15) : "", 95), Toast.LENGTH_SHORT).show();
                return;
            } else {
            DatabaseHelper db = new DatabaseHelper(this.getApplicationContext());
            // The chosen inspector's code overrides the recoCode taken from the launch extras.
            recoCode = db.getCodigoJlsv(nombreInspector);
            db.close();
            }
        }
        if (hayConexion()) {
            // A blank GPS field sends the user to the map instead of updating; the update runs
            // only on a later tap once onActivityResult has filled the field.
            if (txtGps.getText().toString().trim().equals("")) {
                seed = TextDecoder.seed();
                Toast.makeText(this, TextDecoder.decode(seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 33), 1071), Toast.LENGTH_LONG).show();
                this.abrirMapa();
            } else {
            DatabaseHelper db = new DatabaseHelper(this.getApplicationContext());
            // Tables are checked before counting, so the count and pending checks below run
            // against the verified schema.
            db.verificarTablas();
            Integer insertadas = db.getHuertosAptosCount();
            // When usable orchards exist and there are pending records, those are uploaded by
            // SyncService and the method returns before anything is deleted; local data is wiped
            // only when nothing is pending or no orchard is stored.
            if (insertadas > 0 && db.hayPendientes()) {
                //Iniciar servicio
                seed = TextDecoder.seed();
                Toast.makeText(this.getApplicationContext(), TextDecoder.decode(seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 79), 114), Toast.LENGTH_LONG).show();
                db.close();
                SyncService.enqueueWork(this, new Intent(this, SyncService.class));
                return;
            }
            seed = TextDecoder.seed();
            String titulo = TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 116) : "", -24);
            seed = TextDecoder.seed();
            String mensaje = TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 81) : "", 59);
            // The indeterminate progress dialog is shown before the wipe so it covers both the
            // deletion and the background refresh.
            progressDialog = ProgressDialog.show(this, titulo, mensaje, true);
            UpdateHelper.prepare(this);
            // Local data is deleted before the refresh thread starts, so the thread begins on
            // emptied tables and its inserts are not removed by this call.
            db.borrarDatos();
            this.iniciarActualizacion();
            db.close();
        }
        }
        else
        {
            seed = TextDecoder.seed();
            Toast.makeText(this.getApplicationContext(), TextDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode(126, ""), 6), Toast.LENGTH_LONG).show();
        }
    }

    public void iniciarActualizacion() {
        try {
            // The refresh runs on its own thread and receives this activity; an AppException while
            // starting it is swallowed and no message is shown.
            DataRefreshThread refresh = new DataRefreshThread(this);
            refresh.start();
        } catch (AppException e) {
        }
    }

    public void BtnAbrirMapa(View view) {
        this.abrirMapa();
    }

    private void abrirMapa() {
        int seed;
        if (this.hayConexion()) {
            Intent intent = new Intent(this.getApplicationContext(), getGPS.class);
            seed = StringDecoder.seed();
            // Request code 1 is what onActivityResult matches to accept the location that comes
            // back.
            intent.putExtra(StringDecoder.decode(47, seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 93)), MapRequestType.callers.catalogUpdate());
            startActivityForResult(intent, 1);
        } else {
            seed = StringDecoder.seed();
            Toast.makeText(this.getApplicationContext(), StringDecoder.decode(87 + -31, seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 98)), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and the returned Intent are ignored; the location is read from the static
        // latitud and longitud fields.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only when both values are null is the field cleared; if just one is set, the other
            // is printed as the word null, e.g. "19.7 null".
            if (latitud == null && longitud == null) {
                txtGps.setText("");
            } else {
                txtGps.setText(latitud + " " + longitud);
                int seed = TextDecoder.seed();
                Toast.makeText(this.getApplicationContext(), TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 33) : "", 1127), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void act_comenzar(View v) {
        int seed = StringDecoder.seed();
        // The flag defaults to true, so a missing preference lets the flow continue; only an
        // explicit false stops it with the integrity error.
        boolean locationPermissionAssigned = PrefsHelper.getBooleanPref(this, StringDecoder.decode(119, seed * 4 % seed != 0 ? StringDecoder.decode(83, "") : ""), true);
        if (!locationPermissionAssigned) {
            Toast.makeText(this, getApplicationContext().getString(R.string.integirdad_datos_error), Toast.LENGTH_LONG).show();
            return;
        }
        DatabaseHelper db = new DatabaseHelper(this.getApplicationContext());
        Integer insertadas = db.getHuertosAptosCount();
        List<String> imagenes = db.getImagenes();
        String[] archivos = FileCache.listCacheFiles(this);
        int contador = 0;
        if (imagenes != null) {
            // Counts how many image names recorded in the database also appear among the cached
            // files; a null list leaves the count at 0.
            contador = ListIntersector.countCommon(imagenes, archivos);
        }
        db.close();
        // Without any usable orchard nothing starts; only a toast is shown.
        if (insertadas == 0) {
            seed = StringDecoder.seed();
            Toast.makeText(this.getApplicationContext(), StringDecoder.decode(147, seed * 2 % seed != 0 ? TextDecoder.decode("", 59) : ""), Toast.LENGTH_SHORT).show();
        } else if (imagenes == null || contador == imagenes.size()) {
            seed = StringDecoder.seed();
            String dangerPerm = StringDecoder.decode(88, seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 54));
            // A result other than 0 means not granted; the permission request happens only when
            // both checked permissions are denied, so either one being granted lets the flow
            // continue.
            if (ContextCompat.checkSelfPermission(this, dangerPerm) != 0) {
                seed = StringDecoder.seed();
                String filePerm = StringDecoder.decode(-107, seed * 3 % seed != 0 ? TextDecoder.decode("", 3) : "");
                if (ContextCompat.checkSelfPermission(this, filePerm) != 0) {
                    String rw[] = new String[1];
                    seed = StringDecoder.seed();
                    rw[0] = StringDecoder.decode(64 + 1, seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 3));
                    // After asking for the permission the method returns, so the user must tap
                    // again once it is granted to open StartOpts.
                    ActivityCompat.requestPermissions(this, rw, 1);
                    seed = StringDecoder.seed();
                    Toast.makeText(this.getApplicationContext(), StringDecoder.decode(734 / 156, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 2)), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            Intent tomar = new Intent(this, StartOpts.class);
            seed = StringDecoder.seed();
            // The photo id, inspector code, recoId and GPS string from onCreate and actualizartodo
            // are handed to StartOpts, and this screen then finishes so Back does not return here.
            tomar.putExtra(StringDecoder.decode(42, seed * 4 % seed != 0 ? TextDecoder.decode("", 115) : ""), this.photoId);
            seed = StringDecoder.seed();
            tomar.putExtra(StringDecoder.decode(4, seed * 2 % seed != 0 ? TextDecoder.decode("", 12) : ""), this.recoCode);
            seed = StringDecoder.seed();
            tomar.putExtra(StringDecoder.decode(4, seed * 2 % seed != 0 ? TextDecoder.decode("", 29) : ""), this.recoId);
            seed = StringDecoder.seed();
            tomar.putExtra(StringDecoder.decode(287, seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 72)), this.gpsLocation);
            startActivity(tomar);
            this.finish();
        } else {
            if (this.hayConexion()) {
                // Missing images are fetched only while online; StartOpts is not opened in this
                // branch, so another tap is needed after the sync.
                FileCache.sync(this, imagenes);
            } else {
                seed = StringDecoder.seed();
                Toast.makeText(this.getApplicationContext(), StringDecoder.decode(70, seed * 4 % seed == 0 ? "" : StringDecoder.decode(7, "")), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void cambiarmuni(View v) {
        int seed = TextDecoder.seed();
        // The builder field is reused, so each call sets the title, message and both buttons again
        // before showing the dialog.
        builder.setTitle(TextDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 116) : "", 3));
        seed = TextDecoder.seed();
        builder.setMessage(TextDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 47) : "", 172));
        builder.setCancelable(true);
        seed = TextDecoder.seed();
        builder.setNegativeButton(TextDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 13) : "", 123), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {}
        });
        seed = TextDecoder.seed();
        builder.setPositiveButton(TextDecoder.decode(seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 29), 2145), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                // Confirming deletes local data before restarting, so MainActivity starts with
                // empty tables.
                db.borrarDatos();
                db.close();
                Intent ir = new Intent(clas_actualizar.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so Back
                // from MainActivity cannot reach screens that showed the deleted data.
                ir.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ir);
                finish();
            }
        });
        this.builder.show();
    }
}
