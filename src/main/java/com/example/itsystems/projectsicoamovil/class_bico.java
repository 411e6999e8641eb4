/*
 * Captures a BICO code and a card code, checks the card as it is typed or scanned, and registers
 * the pair against the relations stored in SQLite. The focus listeners set focoActual, and
 * onActivityResult uses it to decide which field receives a code read elsewhere. The card watcher
 * keeps the first 14 characters in txtTarjeta and moves the rest to tvTarjeta, which registrarBico
 * later reads as the BICO number. Registration needs a GPS point: the first attempt opens getGPS
 * with request code 1, whose static latitud/longitud become gpsLlegada, and the next attempt hands
 * the data to a LocationRequester through a RequestCallback. In online mode the Next button opens
 * CancelBicoDialog instead, and its choice comes back through onCancelSelected.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

import com.example.itsystems.projectsicoamovil.Models.PermisoFueraPoligono;
import com.example.itsystems.projectsicoamovil.Models.Coordinate;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import types.RequestType;
import session.MapRequestType;

import decoder.StringDecoder;

import app.bico.CancelBicoDialog;

import app.binding.ServiceException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listeners.ButtonClickListener;

import options.OptionsDialog;

import androidx.core.app.ActivityCompat;

import app.location.TextUtil;

import app.date.CryptoHelper;
import app.date.DateUtils;
import app.date.LocationRequester;
import app.date.RandomCodes;

/**
 * Actividad del módulo B.I.C.O.
 * <p>
 * Captura el código de BICO y la tarjeta (física o digital), valida la tarjeta mientras se
 * escribe, carga el Spinner de PFA desde SQLite y registra el BICO, ya sea pidiendo la
 * ubicación con <see cref="LocationRequester"/> o abriendo <see cref="getGPS"/>.
 * </p>
 */
public class class_bico extends FragmentActivity implements CancelBicoDialog.CancelListener {
    // ===== Datos devueltos por getGPS =====
    public static String latitud;
    /**
     * Static, so every instance shares the point last written for getGPS; startGpsService blanks
     * both before launching it, and onActivityResult reads them when request 1 returns.
     */
    public static String longitud;

    // ===== Metadatos =====
    Integer tipoBicoId;
    Integer cuentaId;
    Integer tipoRegistro;
    Integer relacionId;
    Integer intentoId;
    Integer estadoId;
    Integer conteo = 0;

    // ===== Datos de entrada =====
    String bicoCodigo;
    String tarjetaCodigo;
    String tarjetaParte;
    String tarjetaFecha;
    String tipoSeleccionado;
    String usuarioNombre;
    String idPersona;
    String numeroBico;
    String registro;
    int estadoFoco;
    String cuentaTexto;
    String usuarioTexto;
    int modoRegistro;
    /**
     * Holds "latitude longitude" after getGPS returns a point, or an empty string otherwise;
     * registrarBico asks for a location only when it is non-empty, otherwise it opens getGPS
     * again.
     */
    String gpsLlegada;

    // ===== UI principal =====
    Spinner spinnerTipo, spinnerPfa;
    int indiceSeleccion;
    TextView tvTarjeta, tvTexto, tvRel;
    EditText txtBico, txtTarjeta;

    // ===== Estado =====
    boolean modoOnline;
    Integer tipoSeleccion;
    /**
     * 1 while txtBico has focus, 2 while txtTarjeta has focus, 0 otherwise; it selects which field
     * a returned code fills.
     */
    Integer focoActual = 0;
    Boolean bandera = Boolean.FALSE;
    /**
     * Set to true once a digital card decryption starts; registrarBico passes it to the callback
     * as enProceso (1 or 0).
     */
    private Boolean procesando = false;

    // ===== Política de tarjetas desde Parametros =====
    private boolean tarjetaFisica;
    /**
     * Both flags are loaded from Parametros in onCreate and gate which card types the card watcher
     * accepts.
     */
    private boolean tarjetaDigital;
    /**
     * Raw text of the last digital card handed to decryption, kept before the field is replaced by
     * the decoded copy.
     */
    private String textoTarjeta = "";

    // ===== Ubicación =====
    private LocationManager locationManager;
    /**
     * Created anew by registrarBico for every registration that already has a GPS point;
     * requestLocationPermission needs it to be set first.
     */
    private LocationRequester saveTask;
    private String descripcionTipo;
    private String estadoPermiso;

    // ===== Diálogos/otros =====
    AlertDialog.Builder builderAlerta;
    /**
     * Active date range from the last stored record; startGpsService only overwrites them when a
     * record exists, so a range from an earlier call can carry over.
     */
    Date fechaInicio, fechaFin;

    /** Diálogo que bloquea mientras se envía la transacción. */
    private androidx.appcompat.app.AlertDialog dialogo;

    /**
     * Starts at (0.0, 0.0) until the first fix arrives; the listener below replaces the whole
     * Coordinate on each update.
     */
    Coordinate ubicacion = new Coordinate(0.0, 0.0);

    /**
     * Listener de ubicación registrado en <see cref="onResume"/>; guarda la última coordenada.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            // The guard on Integer.parseInt("0") is always false, so the real longitude is used.
            double longitude = Integer.parseInt("0") != 0 ? 1.0 : location.getLongitude();
            ubicacion = new Coordinate(latitude, longitude);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    };

    /**
     * Solicita el permiso de ubicación si falta; si ya está concedido,
     * inicia <see cref="LocationRequester.requestLocation"/>.
     */
    private void requestLocationPermission() {
        int seed = TextUtil.randomKey();
        // checkSelfPermission returns 0 when granted, so a non-zero result means the permission is
        // missing and a request is sent with request code 100 instead of reading the location.
        if (ContextCompat.checkSelfPermission(class_bico.this,
                TextUtil.transform(seed * 4 % seed != 0 ? StringDecoder.decode(74, "") : "", 22)) != 0) {
            String[] permisos = Integer.parseInt("0") != 0 ? null : new String[1];
            int seed2 = TextUtil.randomKey();
            String permiso = seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decode(72, "");
            permisos[0] = Integer.parseInt("0") == 0 ? TextUtil.transform(permiso, 5) : permiso;
            ActivityCompat.requestPermissions(class_bico.this, permisos, 100);
        } else {
            // With the permission already present the location is requested right away, and the
            // result goes to the RequestCallback that registrarBico attached to saveTask.
            saveTask.requestLocation();
        }
    }

    /**
     * Oculta el diálogo de progreso si está visible.
     */
    final void dismissDialog() {
        // Both checks let this be called when the dialog was never built or is already hidden.
        if (dialogo != null && dialogo.isShowing())
            dialogo.dismiss();
    }

    /**
     * Rellena el Spinner de PFA desde SQLite y lo preselecciona.
     */
    private void loadSpinner() {
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<String> labels = Integer.parseInt("0") != 0 ? null : db.getPfaLabels();
        // The labels have already been read into the list, so the database can be closed before
        // the adapter is built.
        db.close();
        ArrayAdapter<String> adaptador = new ArrayAdapter<>(
                class_bico.this, android.R.layout.simple_spinner_item, labels);
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        class_bico.this.spinnerPfa.setAdapter(adaptador);
        // Preselects the second entry (index 1), not the first.
        class_bico.this.spinnerPfa.setSelection(1);
    }

    /**
     * Muestra un diálogo de progreso (no cancelable) mientras procesa el registro.
     */
    final void showDialog() {
        try {
            // The dialog is built once and reused, so later calls only show it again.
            if (dialogo == null) {
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(class_bico.this);
                int seed = TextUtil.randomKey();
                builder.setTitle(TextUtil.transform(seed * 2 % seed != 0 ? StringDecoder.decode(42, "") : "", 13));
                int seed2 = TextUtil.randomKey();
                builder.setMessage(TextUtil.transform(seed2 * 5 % seed2 == 0 ? "" : TextUtil.transform("", 27), 6));
                if (Integer.parseInt("0") == 0) {
                    // Non-cancelable so the user cannot dismiss it with BACK or an outside tap
                    // while the transaction is in progress.
                    builder.setCancelable(false);
                }
                dialogo = builder.create();
            }
            dialogo.show();
        } catch (ServiceException e) {
            // Se ignora
        }
    }

    /**
     * Genera un código aleatorio en el txt de BICO.
     */
    public void AddBicoRandom(View v) {
        try {
            // Setting the text fires the BicoTextWatcher attached in onCreate, as if the code had
            // been typed.
            txtBico.setText(RandomCodes.randomCode());
        } catch (ServiceException e) {
            // Se ignora
        }
    }

    /**
     * Lanza la actividad de GPS (getGPS) con extras de sesión y rango de fechas.
     *
     * @param tipo   tipo de registro
     * @param cuenta id de la relación (para consultar el último registro)
     */
    public void startGpsService(int tipo, int cuenta) {
        if (Integer.parseInt("0") == 0) {
            // Blanking the shared point first means a point left by an earlier run is not mistaken
            // for a new result when request 1 returns.
            latitud = "";
        }
        longitud = "";
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        // Último registro, para saber las fechas activas
        PermisoFueraPoligono lastRecord = Integer.parseInt("0") != 0 ? null : db.getUltimoRegistro(tipo, cuenta);
        // The description is looked up by the same value passed as tipo and is sent to getGPS as
        // an extra.
        descripcionTipo = db.getMunicipioName(tipo);
        int seed = TextUtil.randomKey();
        String valor = seed * 3 % seed == 0 ? "" : TextUtil.transform("", 24);
        estadoPermiso = Integer.parseInt("0") == 0 ? TextUtil.transform(valor, 105) : valor;

        db.close();

        String titulo;
        int clave;
        // A last record that exists and is not closed counts as an open period and selects one
        // title and transform key (195); no record or a closed one selects the other (6).
        if (lastRecord != null && !lastRecord.isCerrado()) {
            int seed2 = TextUtil.randomKey();
            titulo = seed2 * 5 % seed2 != 0 ? StringDecoder.decode(55, "") : "";
            clave = 195;
        } else {
            int seed2 = TextUtil.randomKey();
            titulo = seed2 * 3 % seed2 != 0 ? StringDecoder.decode(68, "") : "";
            clave = 6;
        }

        // This replaces the value assigned a few lines above, so only the branch-dependent text is
        // sent as the state extra.
        estadoPermiso = TextUtil.transform(titulo, clave);

        if (lastRecord != null) {
            fechaInicio = lastRecord.getFechaInicio();
            fechaFin = lastRecord.getFechaFin();
        }

        Intent intent = new Intent(getApplicationContext(), getGPS.class);
        int seed3 = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(seed3 * 2 % seed3 != 0 ? StringDecoder.decode(2, "") : "", 5),
                MapRequestType.callers.bicoRegistration());
        int seed4 = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(seed4 * 2 % seed4 != 0 ? TextUtil.transform("", 65) : "", 97), descripcionTipo);
        int seed5 = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(seed5 * 5 % seed5 != 0 ? StringDecoder.decode(10, "") : "", 357),
                String.valueOf(cuenta));
        int seed6 = TextUtil.randomKey();
        intent.putExtra(TextUtil.transform(seed6 * 4 % seed6 == 0 ? "" : StringDecoder.decode(125, ""), 4), estadoPermiso);

        // The range extras are added only when both dates are known, as epoch milliseconds.
        if (fechaInicio != null && fechaFin != null) {
            int seed7 = TextUtil.randomKey();
            intent.putExtra(TextUtil.transform(seed7 * 4 % seed7 != 0 ? StringDecoder.decode(45, "") : "", 5),
                    fechaInicio.getTime());
            int seed8 = TextUtil.randomKey();
            intent.putExtra(TextUtil.transform(seed8 * 3 % seed8 != 0 ? StringDecoder.decode(3, "") : "", 112),
                    fechaFin.getTime());
        }

        // Request code 1 is the one onActivityResult checks to rebuild gpsLlegada from
        // latitud/longitud.
        startActivityForResult(intent, 1);
    }

    /**
     * Verifica si <c>fecha2</c> está dentro de ±1 hora respecto a <c>fecha1</c> (mismo día).
     *
     * @param fecha1 Cadena con fecha1
     * @param fecha2 Cadena con fecha2
     * @return true si coinciden en día y la diferencia absoluta ≤ 1h
     */
    public boolean isWithinOneHour(String fecha1, String fecha2) {
        try {
            int seed = TextUtil.randomKey();
            SimpleDateFormat formatDateTime = new SimpleDateFormat(
                    TextUtil.transform(seed * 4 % seed != 0 ? StringDecoder.decode(84, "") : "", 220));
            int seed2 = TextUtil.randomKey();
            SimpleDateFormat formatDate = new SimpleDateFormat(
                    TextUtil.transform(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode(69, ""), 4));

            // Both strings must match the date-time pattern; a parse failure goes to the catch and
            // the method returns false.
            Date dateTime1 = formatDateTime.parse(fecha1);
            Date dateTime2 = formatDateTime.parse(fecha2);

            String date1 = formatDate.format(dateTime1);
            String date2 = formatDate.format(dateTime2);

            // Formatting both dates with the date-only pattern and comparing the text rejects
            // pairs on different days even when they are close, e.g. 23:30 and 00:10 the next day
            // are 40 minutes apart but give false.
            if (!date1.equals(date2)) return false;

            long diffInMillis = dateTime1.getTime() - dateTime2.getTime();
            // The limit is inclusive and the order of the arguments does not matter: 10:00 against
            // 11:00 gives 3,600,000 ms and returns true, while 10:00 against 11:01 returns false.
            return Math.abs(diffInMillis) <= TimeUnit.HOURS.toMillis(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so unparseable input counts as not within the hour.
        return false;
    }

    /**
     * Botón SIGUIENTE:
     * <list type="number">
     *   <item>Valida que BICO y Tarjeta estén llenos.</item>
     *   <item>En modo online: muestra el diálogo de <b>cancelación</b>.</item>
     *   <item>En otro caso: ejecuta <see cref="registrarBico(String)"/> con <c>CONFIRM</c>.</item>
     * </list>
     */
    public void SiguienteBico(View view) {
        bicoCodigo = txtBico.getText().toString();
        tarjetaCodigo = txtTarjeta.getText().toString();
        tipoSeleccionado = spinnerPfa.getSelectedItem().toString();

        // Both fields must be non-empty before anything else happens; the method stops after the
        // toast.
        if (bicoCodigo.equals("") || tarjetaCodigo.equals("")) {
            int seed = StringDecoder.seed();
            Toast.makeText(
                    getApplicationContext(),
                    StringDecoder.decode(77, seed * 2 % seed != 0 ? TextUtil.transform("", 71) : ""),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // In online mode nothing is registered here; the dialog receives the two characters taken
        // from the card, and the registration happens later in onCancelSelected.
        if (modoOnline) {
            DialogFragment signedBicoDialog = new CancelBicoDialog(tarjetaFecha);
            int seed = StringDecoder.seed();
            signedBicoDialog.show(getSupportFragmentManager(),
                    StringDecoder.decode(5, seed * 3 % seed == 0 ? "" : StringDecoder.decode(25, "")));
            return;
        }

        // The offline path registers straight away as a confirmation.
        registrarBico(RequestType.CONFIRM.value());
    }

    /**
     * Busca la relación BICO/tarjeta y registra el BICO, pidiendo la ubicación
     * o abriendo getGPS si todavía no hay punto capturado.
     *
     * @param tipo tipo de solicitud (<see cref="RequestType"/>)
     */
    private void registrarBico(String tipo) {
        String codTarjeta;

        if (Integer.parseInt("0") != 0) {
            codTarjeta = null;
        } else {
            // tvTarjeta holds whatever the card watcher cut off beyond the first 14 characters,
            // and that remainder is used as the BICO number.
            codTarjeta = tvTarjeta.getText().toString();
        }

        numeroBico = codTarjeta;

        // Only one leading zero is removed: "0123" becomes "123", while "00123" becomes "0123".
        if (codTarjeta.startsWith("0")) {
            numeroBico = numeroBico.substring(1);
        }

        Context context = class_bico.this.getApplicationContext();
        DatabaseHelper db = new DatabaseHelper(context);
        // Falla con NumberFormatException si idPersona no es numérico
        String persona = Integer.parseInt("0") != 0 ? null : idPersona;
        Integer.parseInt(persona);

        // The relation is looked up by the 14-character card code alone; a relation id of 0 means
        // the card is unknown and leads to the toast in the final else.
        relacionId = db.getRelacion(tarjetaCodigo.toString()).getRelacionId();
        int pfaId = Integer.parseInt("0") != 0 ? 1 : db.getPfaId(tipoSeleccionado);

        if (relacionId.intValue() != 0) {
            DatabaseHelper.DbRecord dbRecord = db.getRelacionTarjeta(tarjetaCodigo.toString(), numeroBico.toString());

            String cuponId = Integer.parseInt("0") != 0 ? null : dbRecord.getCuponId();
            String pfaSeleccion = class_bico.this.spinnerTipo.getSelectedItem().toString();

            // A relation without a coupon id stops the registration with a toast and never asks
            // for GPS.
            if (cuponId == null) {
                int seed = StringDecoder.seed();
                Toast.makeText(getApplicationContext(),
                        StringDecoder.decode(5, seed * 5 % seed == 0 ? "" : StringDecoder.decode(30, "")),
                        Toast.LENGTH_SHORT).show();
            } else {
                int seed = StringDecoder.seed();
                // This local Integer hides the modoRegistro field; it is 0 when the spinnerTipo
                // selection equals one fixed label and 1 for any other selection.
                Integer modoRegistro = pfaSeleccion.equals(StringDecoder.decode(17,
                        seed * 5 % seed != 0 ? TextUtil.transform("", 81) : "")) ? Integer.valueOf(0) : Integer.valueOf(1);

                // Each value comes from a separate getRelacionTarjeta query with the same two
                // keys.
                String ultimoCupon = db.getRelacionTarjeta(tarjetaCodigo.toString(), numeroBico.toString()).getUltimoCupon();
                String relacionFechaInicio = db.getRelacionTarjeta(tarjetaCodigo.toString(), numeroBico.toString()).getFechaInicio();
                Double cantidad = db.getRelacionTarjeta(tarjetaCodigo.toString(), numeroBico.toString()).getCantidad();
                tipoRegistro = db.getRelacionTarjeta(tarjetaCodigo.toString(), numeroBico.toString()).getTipoRegistro();

                // The date and time pair is joined with one space, and both the text and the pair
                // are passed to the callback.
                Pair fechaHora = DateUtils.currentDateAndTime();
                StringBuilder sb = new StringBuilder();
                sb.append((String) fechaHora.first).append(" ").append((String) fechaHora.second);
                String fechaHoraActual = sb.toString();
                int enProceso = procesando.booleanValue() ? 1 : 0;

                // With a point already returned by getGPS, the registration moves on to a live
                // location request; without one, getGPS is opened first and the user has to press
                // Next again after it returns.
                if (!gpsLlegada.isEmpty()) {
                    RequestCallback callback = new RequestCallback(this, fechaHoraActual, fechaHora, db,
                            modoRegistro, tipo, pfaId, enProceso, ultimoCupon, relacionFechaInicio, cantidad);

                    saveTask = new LocationRequester(
                            getApplicationContext(),
                            callback
                    );

                    // Either asks for the permission or starts the request through saveTask, which
                    // was assigned just above.
                    requestLocationPermission();
                } else {
                    int parametroGps = Integer.parseInt("0") != 0 ? 1 : tipoRegistro;
                    // Uses the tipoRegistro read from the relation record, which replaces the
                    // value received in the intent extras.
                    startGpsService(parametroGps, relacionId);
                }
            }
        } else {
            int seed = StringDecoder.seed();
            Toast.makeText(
                    getApplicationContext(),
                    StringDecoder.decode(5, seed * 3 % seed == 0 ? "" : StringDecoder.decode(72, "")),
                    Toast.LENGTH_SHORT
            ).show();
        }
        // Every path reaches this close, including the one that passed db to the callback.
        db.close();
    }

    /**
     * Regresa al Home limpiando el back stack.
     */
    public void goHome() {
        int seed = StringDecoder.seed();
        Intent i = new Intent(StringDecoder.decode(19, seed * 2 % seed != 0 ? TextUtil.transform("", 103) : ""));
        int seed2 = StringDecoder.seed();
        i.addCategory(StringDecoder.decode(27, seed2 * 4 % seed2 != 0 ? TextUtil.transform("", 85) : ""));

        if (Integer.parseInt("0") == 0) {
            // Both flags are always added, so activities above the target in the task are cleared.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        int seed3 = StringDecoder.seed();
        i.putExtra(StringDecoder.decode(195, seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decode(14, "")), 5);
        // Request code 5 is not one that onActivityResult handles.
        startActivityForResult(i, 5);
    }

    /**
     * Callback del diálogo de cancelación: registra con <c>CANCEL</c>, guarda el registro
     * en la base local y cierra la pantalla.
     *
     * @param empaque     empaque elegido en el diálogo
     * @param cosechadora cosechadora elegida en el diálogo
     * @param tipoFruta   tipo de fruta elegido en el diálogo
     */
    @Override
    public void onCancelSelected(String empaque, String cosechadora, String tipoFruta) {
        RequestType type = RequestType.CANCEL;

        if (Integer.parseInt("0") == 0) {
            // The guard is always true, so the cancel registration runs before the local record is
            // written below.
            registrarBico(type.value());
        }
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

        // The receipt id is whatever row id the database reports as last inserted once
        // registrarBico has returned.
        int idRecibo = db.lastInsertId();
        int idEmpaque = db.lookupEmpaque(empaque);
        int idCosechadora = db.lookupCosechadora(cosechadora);
        int idTipoFruta = db.lookupTipoFruta(tipoFruta);

        int seed = TextUtil.randomKey();
        String fechaHora = TextUtil.transform(seed * 4 % seed != 0 ? StringDecoder.decode(80, "") : "", 102);
        int seed2 = TextUtil.randomKey();
        String fecha = TextUtil.transform(seed2 * 4 % seed2 != 0 ? StringDecoder.decode(62, "") : "", 52);
        int seed3 = TextUtil.randomKey();
        String ubicacion = TextUtil.transform(seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decode(49, ""), 31);

        // The three names chosen in the dialog are stored as their database ids, next to the
        // receipt id.
        db.insertRegistro(fechaHora, idEmpaque, idCosechadora, idTipoFruta, idRecibo, fecha, ubicacion);
        db.close();

        int seed4 = Integer.parseInt("0") == 0 ? TextUtil.randomKey() : 1;
        String mensaje = seed4 * 3 % seed4 != 0 ? TextUtil.transform("", 69) : "";
        Toast.makeText(class_bico.this, Integer.parseInt("0") == 0 ? TextUtil.transform(mensaje, -74) : mensaje,
                Toast.LENGTH_SHORT).show();
        // Closing the screen ends the flow; nothing else runs after a cancellation.
        finish();
    }

    /**
     * Recibe el código leído para llenar <c>BICO</c> o <c>Tarjeta</c>, y el punto (latitud, longitud) devuelto por getGPS.
     *
     * @param requestCode código de origen
     * @param resultCode  código de resultado
     * @param data        intent con el código leído
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resultado con el código leído
        if (resultCode == -9999) {
            int seed = StringDecoder.seed();
            String codigo = data.getStringExtra(StringDecoder.decode(6, seed * 5 % seed == 0 ? "" : StringDecoder.decode(11, "")));
            // focoActual decides the target field, so a code that arrives while neither field has
            // focus (0) is dropped.
            if (focoActual.intValue() == 1) {
                txtBico.setText((Integer.parseInt("0") != 0 ? null : new StringBuilder()).append("").append(codigo).toString());
            } else if (focoActual.intValue() == 2) {
                StringBuilder textoMostrar;
                if (Integer.parseInt("0") != 0) {
                    textoMostrar = null;
                } else {
                    textoMostrar = new StringBuilder();
                }
                txtTarjeta.setText(textoMostrar.append("").append(codigo).toString());
            }
        }
        // Runs for the getGPS return regardless of resultCode, so a code result and a GPS result
        // are handled independently.
        if (requestCode == 1) {
            // If both values are still null or both are empty, getGPS gave no point, so gpsLlegada
            // is reset and the next Next press opens getGPS again.
            if ((latitud == null && longitud == null) || (latitud.isEmpty() && longitud.isEmpty())) {
                gpsLlegada = "";
                return;
            }
            // The two values are joined with one space, e.g. latitud "19.43" and longitud "-99.13"
            // give "19.43 -99.13".
            gpsLlegada = new StringBuilder().append(class_bico.latitud).append(Integer.parseInt("0") != 0 ? null : " ").append(longitud).toString();
        }
    }

    /**
     * Abre el diálogo de opciones para el campo <b>BICO</b>.
     */
    public void onClickBico(View view) {
        if (Integer.parseInt("0") == 0) {
            // Uses the same numbering as focoActual: 1 is the BICO field and 2 is the card field.
            tipoSeleccion = 1;
        }
        // Reset on every dialog opening; onKeyDown sets it to true after going Home.
        bandera = Boolean.FALSE;
        (Integer.parseInt("0") != 0 ? null : new OptionsDialog(this)).show();
    }

    /**
     * Abre el diálogo de opciones para el campo <b>Tarjeta</b>.
     */
    public void onClickTarjeta(View view) {
        if (Integer.parseInt("0") == 0) {
            tipoSeleccion = 2;
        }
        bandera = Boolean.FALSE;
        (Integer.parseInt("0") != 0 ? null : new OptionsDialog(this)).show();
    }

    /**
     * Inicialización de UI, extras, parámetros de tarjeta y listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Integer.parseInt("0") == 0) {
            // The layout must be set before any findViewById call below, or every view lookup
            // fails.
            setContentView(R.layout.lyt_bico);
        }

        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

        // Botón flotante
        FloatingActionButton fab = (Integer.parseInt("0") != 0 ? null : (FloatingActionButton) findViewById(R.id.fab));
        // The floating button's action is handled by ButtonClickListener, which receives this
        // activity.
        fab.setOnClickListener(new ButtonClickListener(this));

        tipoBicoId = (Integer.parseInt("0") != 0 ? null : 0);

        spinnerPfa = (Integer.parseInt("0") != 0 ? null : (Spinner) findViewById(R.id.spinnerpfa));
        txtBico = (Integer.parseInt("0") != 0 ? null : (EditText) findViewById(R.id.txtbico));
        txtTarjeta = (Integer.parseInt("0") != 0 ? null : (EditText) findViewById(R.id.txttarjeta));
        tvTarjeta = (Integer.parseInt("0") != 0 ? null : (TextView) findViewById(R.id.txtviewtarjeta));
        spinnerTipo = (Integer.parseInt("0") != 0 ? null : (Spinner) findViewById(R.id.spinner));
        tvRel = (Integer.parseInt("0") != 0 ? null : (TextView) findViewById(R.id.textViewRel));

        // Recibe metadatos de los extras
        int seed = StringDecoder.seed();
        // The activity must be started with extras: getExtras() is used without a null check, and
        // missing int keys read as 0.
        cuentaId = getIntent().getExtras().getInt(StringDecoder.decode(-57, seed * 2 % seed == 0 ? "" : StringDecoder.decode(63, "")));
        int seed2 = StringDecoder.seed();
        tipoRegistro = getIntent().getExtras().getInt(StringDecoder.decode(68, seed2 * 5 % seed2 != 0 ? StringDecoder.decode(56, "") : ""));
        int seed3 = StringDecoder.seed();
        estadoId = getIntent().getExtras().getInt(StringDecoder.decode(125, seed3 * 3 % seed3 != 0 ? StringDecoder.decode(104, "") : ""));
        int seed4 = StringDecoder.seed();
        usuarioNombre = getIntent().getExtras().getString(StringDecoder.decode(3, seed4 * 5 % seed4 == 0 ? "" : TextUtil.transform("", 103)));

        tvTexto = (Integer.parseInt("0") != 0 ? null : (TextView) findViewById(R.id.textView));
        int seed5 = StringDecoder.seed();
        // The label shows a fixed prefix followed by estadoId, so estadoId must be non-null here.
        String cadena = (new StringBuilder()).append(StringDecoder.decode(1887, seed5 * 4 % seed5 != 0 ? StringDecoder.decode(6, "") : "")).append(Integer.parseInt("0") != 0 ? null : estadoId.toString()).toString();
        tvTexto.setText((Integer.parseInt("0") != 0 ? null : cadena));
        db.close();
        // Starting empty makes the first registration attempt open getGPS, and it keeps
        // gpsLlegada.isEmpty() in registrarBico from failing on null.
        gpsLlegada = (Integer.parseInt("0") != 0 ? null : "");

        Parametros parametro;
        if (Integer.parseInt("0") != 0) {
            parametro = null;
        } else {
            parametro = db.getParametros();
        }
        parametro.isTarjetaDigitalActiva();

        builderAlerta = (Integer.parseInt("0") != 0 ? null : new AlertDialog.Builder(this));
        // Spinner PFA: carga desde SQLite
        loadSpinner();
        // Read after the views exist and before the card watcher is attached, because the watcher
        // checks these flags on every change.
        tarjetaFisica = (Integer.parseInt("0") != 0 ? false : db.getParametros().isTarjetaFisicaActiva());
        tarjetaDigital = (Integer.parseInt("0") != 0 ? false : db.getParametros().isTarjetaDigitalActiva());
        // The BICO field gets its own watcher, which receives this activity and the database
        // helper.
        txtBico.addTextChangedListener((Integer.parseInt("0") != 0 ? null : new BicoTextWatcher(this, db)));

        // Validación de tarjeta en vivo (formato y desencriptado)
        txtTarjeta.addTextChangedListener(Integer.parseInt("0") != 0 ? null : (new TextWatcher() {
            // Starts at 1 and becomes 2 once the field has held exactly 14 characters before an
            // edit; it is never set back, so later overlong input is truncated instead of split.
            int contador = 1;

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken before the digital card block can replace the text, so the
                // length rules below use the original length, while the nested checks read
                // s.length() again.
                int largo = Integer.parseInt("0") != 0 ? 1 : s.length();
                String input = class_bico.this.txtTarjeta.getText().toString();

                // Tarjeta física no habilitada
                if (!class_bico.this.tarjetaFisica) {
                    int seed = TextUtil.randomKey();
                    if (input.contains(TextUtil.transform(seed * 4 % seed != 0 ? StringDecoder.decode(105, "") : "", 343))
                            && !class_bico.this.textoTarjeta.contains("")) {
                        int seed2 = TextUtil.randomKey();
                        String msg = seed2 * 5 % seed2 != 0 ? TextUtil.transform("", 5) : "";
                        Toast.makeText(class_bico.this.getApplicationContext(),
                                TextUtil.transform(msg, 34),
                                Toast.LENGTH_SHORT).show();
                        (Integer.parseInt("0") != 0 ? null : class_bico.this.txtTarjeta).setText("");
                        return;
                    }
                }

                // Tarjeta digital
                if (input.contains("")) {
                    if (!class_bico.this.tarjetaDigital) {
                        int seed = TextUtil.randomKey();
                        String msg = seed * 3 % seed == 0 ? "" : StringDecoder.decode(33, "");
                        Toast.makeText(class_bico.this.getApplicationContext(),
                                TextUtil.transform(msg, -20),
                                Toast.LENGTH_SHORT).show();
                        (Integer.parseInt("0") != 0 ? null : class_bico.this.txtTarjeta).setText("");
                        return;
                    }

                    // Desencriptado y validación de fecha
                    CryptoHelper utilidad = new CryptoHelper();
                    // Stores the raw encrypted text before it is replaced, so the physical card
                    // check can compare against it.
                    class_bico.this.textoTarjeta = input;
                    try {
                        // Set before decryption starts and left true, even when decryption fails.
                        class_bico.this.procesando = Boolean.TRUE;

                        int seed = TextUtil.randomKey();
                        // The decrypted text must contain a separator that splits it into at least
                        // two parts: a date-prefixed code and the copy that replaces the field's
                        // content.
                        String textoDesencriptado = utilidad.decrypt(input,
                                TextUtil.transform(seed * 3 % seed != 0 ? StringDecoder.decode(103, "") : "", 1457));

                        int seed2 = TextUtil.randomKey();
                        String[] partes = textoDesencriptado.split(
                                TextUtil.transform(seed2 * 3 % seed2 == 0 ? "" : TextUtil.transform("", 76), 825));
                        // The first part must have at least 8 characters: 4 for the year, 2 for
                        // the month and 2 for the day.
                        String codigoTarjeta = partes[0];
                        String codigoCopia = partes[1];

                        // Extrae componentes
                        String anioTarjeta = codigoTarjeta.subSequence(0, 4).toString();
                        String mesTarjeta = codigoTarjeta.subSequence(4, 6).toString();
                        String diaTarjeta = codigoTarjeta.subSequence(6, 8).toString();

                        Calendar calendario = Calendar.getInstance();
                        calendario.get(Calendar.YEAR);
                        calendario.get(Calendar.MONTH);
                        calendario.get(Calendar.DATE);

                        // The three pieces are joined with no separator, so "20240315..." gives
                        // "20240315", which must equal today's date in formatoFecha's pattern.
                        String fechaCadena = new StringBuilder()
                                .append(anioTarjeta)
                                .append("")
                                .append(mesTarjeta)
                                .append("")
                                .append(diaTarjeta)
                                .toString();

                        int seed3 = TextUtil.randomKey();
                        SimpleDateFormat formatoFecha = new SimpleDateFormat(
                                TextUtil.transform(seed3 * 2 % seed3 == 0 ? "" : TextUtil.transform("", 32), 173));

                        String fechaActual = formatoFecha.format(calendario.getTime());
                        formatoFecha.parse(fechaCadena);
                        formatoFecha.parse(fechaActual);

                        // A card not dated today is rejected and the field is cleared, which fires
                        // this watcher again with empty text.
                        if (!fechaCadena.equals(fechaActual)) {
                            int seed4 = TextUtil.randomKey();
                            String msg = seed4 * 3 % seed4 != 0 ? TextUtil.transform("", 50) : "";
                            Toast.makeText(class_bico.this.getApplicationContext(),
                                    TextUtil.transform(msg, 5),
                                    Toast.LENGTH_SHORT).show();
                            class_bico.this.txtTarjeta.setText("");
                            return;
                        }
                        // Replacing the Editable inside afterTextChanged runs this watcher again
                        // on the decoded copy before the length rules below run for the original
                        // text.
                        s.clear();
                        s.insert(0, codigoCopia);

                    } catch (GeneralSecurityException invalidEncrypt) {
                        // Each of the three handled failures shows a toast and prints the trace,
                        // but leaves the field's text unchanged.
                        int seed = TextUtil.randomKey();
                        String msg = seed * 3 % seed == 0 ? "" : StringDecoder.decode(102, "");
                        Toast.makeText(
                                class_bico.this.getApplicationContext(),
                                Integer.parseInt("0") == 0 ? TextUtil.transform(msg, -117) : msg,
                                Toast.LENGTH_SHORT
                        ).show();
                        invalidEncrypt.printStackTrace();

                    } catch (IOException e) {
                        int seed = TextUtil.randomKey();
                        String msg = seed * 5 % seed == 0 ? "" : TextUtil.transform("", 125);
                        Toast.makeText(
                                class_bico.this.getApplicationContext(),
                                Integer.parseInt("0") == 0 ? TextUtil.transform(msg, 705) : msg,
                                Toast.LENGTH_SHORT
                        ).show();
                        e.printStackTrace();

                    } catch (ParseException e) {
                        int seed = TextUtil.randomKey();
                        String msg = seed * 3 % seed == 0 ? "" : TextUtil.transform("", 70);
                        Toast.makeText(
                                class_bico.this.getApplicationContext(),
                                Integer.parseInt("0") == 0 ? TextUtil.transform(msg, 715) : msg,
                                Toast.LENGTH_SHORT
                        ).show();
                        e.printStackTrace();
                    }
                }

                // Regla de largo 1: reinicia campo
                if (largo == 1) {
                    int seed = TextUtil.randomKey();
                    String msg = seed * 4 % seed == 0 ? "" : StringDecoder.decode(102, "");
                    Toast toast = Toast.makeText(
                            class_bico.this.getApplicationContext(),
                            Integer.parseInt("0") != 0 ? msg : TextUtil.transform(msg, 741),
                            Toast.LENGTH_SHORT
                    );
                    (Integer.parseInt("0") != 0 ? null : toast).show();
                    // Clearing the text fires the watcher again with length 0, which matches none
                    // of the length rules and changes nothing.
                    class_bico.this.txtTarjeta.setText("");

                } else if (largo != 1 && largo != 0 && largo != 14) {

                    // Lengths 2 to 13 are rejected and cleared; lengths 0 and 14 are accepted
                    // unchanged.
                    if (largo < 14) {
                        int seed = TextUtil.randomKey();
                        String msg = seed * 2 % seed == 0 ? "" : TextUtil.transform("", 43);
                        Toast toast = Toast.makeText(
                                class_bico.this.getApplicationContext(),
                                Integer.parseInt("0") == 0 ? TextUtil.transform(msg, 208) : msg,
                                Toast.LENGTH_SHORT
                        );
                        toast.show();
                        (Integer.parseInt("0") != 0 ? null : class_bico.this.txtTarjeta).setText("");

                    } else if (contador != 2 && s.length() != 14) {
                        // Separa los primeros 14 caracteres; el resto se muestra en tvTarjeta
                        tarjetaParte = (Integer.parseInt("0") != 0) ? null
                                : txtTarjeta.getText().toString();

                        // For a 20-character scan "ABCDEFGHIJKLMN123456" in a field that had never
                        // held exactly 14 characters, tvTarjeta shows "123456".
                        StringBuilder sb = new StringBuilder().append("");
                        String resto = sb.append(s.subSequence(14, tarjetaParte.length()).toString()).toString();
                        tvTarjeta.setText(resto);

                        // Characters at positions 5 and 6 of the card ("FG" in the example) become
                        // tarjetaFecha, which SiguienteBico passes to CancelBicoDialog.
                        tarjetaFecha = (Integer.parseInt("0") != 0) ? null
                                : s.subSequence(5, 7).toString();

                        // Cutting the text back to 14 characters fires the watcher again at length
                        // 14, where no rule applies.
                        s.delete(14, tarjetaParte.length());

                        (Integer.parseInt("0") != 0 ? null : txtTarjeta).setEnabled(false);
                        // The card field is disabled once split, so moving focus to spinnerTipo is
                        // where the user continues.
                        spinnerTipo.requestFocus();

                    } else if (s.length() > 14) {
                        // Reached when contador is 2: extra characters are dropped and nothing is
                        // moved to tvTarjeta.
                        s.delete(14, s.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Checked before each change, so contador becomes 2 as soon as an edit starts from
                // a 14-character text.
                if (s.length() == 14) {
                    contador = 2;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        }));

        txtTarjeta.setOnFocusChangeListener(Integer.parseInt("0") != 0
                ? null
                : (new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = null;

                // The soft keyboard is hidden both when the card field gains focus and when it
                // loses it.
                if (hasFocus) {
                    int codigoServicio = Integer.parseInt("0") != 0 ? 1 : 1333;
                    int seed = StringDecoder.seed();
                    final String view = StringDecoder.decode(codigoServicio,
                            seed * 4 % seed == 0 ? "" : StringDecoder.decode(1, ""));

                    imm = (InputMethodManager) (
                            Integer.parseInt("0") != 0
                                    ? null
                                    : class_bico.this.getSystemService(view)
                    );

                    imm.hideSoftInputFromWindow(class_bico.this.txtTarjeta.getWindowToken(), 0);
                    // Marks the card field as the target for a code returned to onActivityResult.
                    focoActual = 2;

                } else {
                    int seed = StringDecoder.seed();
                    final String view = StringDecoder.decode(3,
                            seed * 3 % seed != 0 ? TextUtil.transform("", 57) : "");

                    imm = (Integer.parseInt("0") != 0
                            ? null
                            : (InputMethodManager) class_bico.this.getSystemService(view));

                    imm.hideSoftInputFromWindow(class_bico.this.txtTarjeta.getWindowToken(), 0);

                    // Leaving the field clears the target, so a later code result fills neither
                    // field.
                    focoActual = 0;
                }
            }
        }));

        txtBico.setOnFocusChangeListener((Integer.parseInt("0") != 0)
                ? null
                : new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                InputMethodManager imm = null;

                if (hasFocus) {
                    int seed = TextUtil.randomKey();
                    String view1 = seed * 2 % seed != 0 ? StringDecoder.decode(125, "") : "";
                    view1 = Integer.parseInt("0") != 0 ? view1 : TextUtil.transform(view1, 78);

                    imm = (InputMethodManager) class_bico.this.getSystemService(view1);

                    if (Integer.parseInt("0") == 0) {
                        imm.hideSoftInputFromWindow(class_bico.this.txtBico.getWindowToken(), 0);
                    }

                    // Marks the BICO field as the target for a code returned to onActivityResult.
                    focoActual = 1;

                } else {
                    int seed = Integer.parseInt("0") != 0 ? 1 : TextUtil.randomKey();
                    String view1 = seed * 5 % seed != 0 ? StringDecoder.decode(68, "") : "";
                    view1 = Integer.parseInt("0") != 0 ? view1 : TextUtil.transform(view1, 833);

                    imm = (InputMethodManager) class_bico.this.getSystemService(view1);

                    if (Integer.parseInt("0") == 0) {
                        imm.hideSoftInputFromWindow(class_bico.this.txtBico.getWindowToken(), 0);
                    }

                    focoActual = 0;
                }
            }
        });

        int seed6 = Integer.parseInt("0") != 0 ? 1 : StringDecoder.seed();
        // Obtained last in onCreate; onResume and onPause depend on it and run only after
        // onCreate.
        this.locationManager = (LocationManager) this.getSystemService(
                StringDecoder.decode(37, seed6 * 5 % seed6 == 0 ? "" : TextUtil.transform("", 20))
        );
    }

    /**
     * Maneja BACK para salir y, en un modelo concreto, la tecla con código 0 para ir a Home.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() does not return early, so the model check below still runs for the BACK key.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        int seed = TextUtil.randomKey();
        // Only on one device model does KEYCODE_UNKNOWN (0) send the user Home and set bandera.
        if (Build.MODEL.equals(TextUtil.transform((seed * 5 % seed != 0 ? TextUtil.transform("", 6) : ""), 4)) && keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            goHome();
            bandera = Boolean.TRUE;
        }
        // Returning false lets the system process every key as well.
        return false;
    }

    /**
     * Detiene las actualizaciones de ubicación.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Pairs with the registration in onResume, so no location updates arrive while the
            // screen is paused.
            this.locationManager.removeUpdates(locationListener);
        } catch (ServiceException e) {
            // Se ignora
        }
    }

    /**
     * Registra el listener de ubicación si alguno de los permisos está concedido.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int seed = Integer.parseInt("0") != 0 ? 1 : TextUtil.randomKey();
        // The nested checks return only when both permissions are missing; if either one is
        // granted, updates are registered.
        if (ContextCompat.checkSelfPermission(class_bico.this,
                TextUtil.transform(seed * 2 % seed != 0 ? StringDecoder.decode(126, "") : "", 83)) != 0) {
            int seed2 = TextUtil.randomKey();
            if (ContextCompat.checkSelfPermission(this,
                    TextUtil.transform(seed2 * 2 % seed2 == 0 ? "" : TextUtil.transform("", 112), 3)) != 0) {
                return;
            }
        }

        int seed3 = Integer.parseInt("0") != 0 ? 1 : TextUtil.randomKey();
        String proveedor = seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decode(80, "");
        // Updates are requested every 3000 ms with a minimum distance of 0, so each fix replaces
        // ubicacion, however small the movement.
        locationManager.requestLocationUpdates(
                Integer.parseInt("0") != 0 ? proveedor : TextUtil.transform(proveedor, 21),
                3000L,
                0.0F,
                locationListener
        );
    }
}
