/*
 * Receives the outcome of a location request for the screen held in bico and turns it into stored
 * data and UI changes. onStart shows a dialog, and onError or onLocation dismisses it. onLocation
 * picks which account and user text to use, writes them back into bico's shared fields, saves a
 * record through dbHelper and then, depending on tipoOperacion, either saves a linked location row
 * or opens clas_info with the collected values.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextUtil;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.Toast;

import app.date.LocationRequester;

import strings.StringDecoder;

import app.binding.ServiceException;

import types.RequestType;

class RequestCallback implements LocationRequester.LocationCallback {
    final class_bico bico;
    final String codigoEsperado;
    /**
     * Fallback account and user text: first is cast to String and used as the account, second as
     * the user, whenever the returned code is missing or too close to codigoEsperado.
     */
    final Pair datos;
    final DatabaseHelper dbHelper;
    final Integer idCuenta;
    final String tipoOperacion;
    final int idTipo;
    final int modo;
    final String nombre;
    final String detalle;
    final Double monto;


    /**
     * Only stores the arguments; nothing is validated, so a null tipoOperacion fails later at the
     * equals checks in onLocation.
     */
    RequestCallback(class_bico bico, String codigoEsperado, Pair datos, DatabaseHelper dbHelper, Integer idCuenta, String tipoOperacion, int idTipo, int modo, String nombre, String detalle, Double monto) {
        this.bico = bico;
        this.codigoEsperado = codigoEsperado;
        this.datos = datos;
        this.dbHelper = dbHelper;
        this.idCuenta = idCuenta;
        this.tipoOperacion = tipoOperacion;
        this.idTipo = idTipo;
        this.modo = modo;
        this.nombre = nombre;
        this.detalle = detalle;
        this.monto = monto;
    }

    @Override
    public void onError(String message) {
        // A ServiceException ends the method silently, so neither the toast nor, if thrown by
        // dismissDialog, the dismissal happens.
        try {
            if (Integer.parseInt("0") == 0) {
                bico.dismissDialog();
            }
            Context context = bico.getApplicationContext();
            StringBuilder builder = new StringBuilder();
            int semilla = Integer.parseInt("0") != 0 ? 1 : TextUtil.seed();
            // The prefix depends on the seed: for a seed of 3, 3*5 % 3 is 0, so the empty string
            // is passed on to transform.
            String prefijo = semilla * 5 % semilla != 0 ? StringDecoder.decode(93, "") : "";
            if (Integer.parseInt("0") == 0) {
                prefijo = TextUtil.transform(prefijo, 51);
            }
            builder.append(prefijo);
            builder.append(message);
            Toast.makeText(context, builder.toString(), Toast.LENGTH_SHORT).show();
        } catch (ServiceException e) {
        }
    }

    @Override
    public void onLocation(String codigo, String cuenta, String usuario) {
        // The dialog from onStart is dismissed first, before any branch, so it closes whatever the
        // outcome.
        bico.dismissDialog();

        if (codigo != null) {
            // A returned code more than an hour from codigoEsperado means the returned account and
            // user are used and modoRegistro becomes 0; otherwise the defaults in datos are used
            // and modoRegistro becomes 1.
            if (!bico.isWithinOneHour(codigoEsperado, codigo)) {
                if (Integer.parseInt("0") == 0) {
                    bico.cuentaTexto = cuenta;
                }
                bico.usuarioTexto = usuario;
                bico.modoRegistro = 0;
            } else {
                if (Integer.parseInt("0") == 0) {
                    bico.cuentaTexto = (String) datos.first;
                }
                if (Integer.parseInt("0") == 0) {
                    bico.usuarioTexto = (String) datos.second;
                }
                bico.modoRegistro = 1;
            }
        } else {
            // Sin código: se usan los datos por defecto y se avisa
            if (Integer.parseInt("0") == 0) {
                bico.cuentaTexto = (String) datos.first;
            }
            if (Integer.parseInt("0") == 0) {
                bico.usuarioTexto = (String) datos.second;
            }
            if (Integer.parseInt("0") == 0) {
                bico.modoRegistro = 1;
            }
            // The parseInt guards here are always true, so a missing code behaves like a code
            // within the hour, plus a long toast.
            int clave = Integer.parseInt("0") != 0 ? 1 : -57;
            int semilla = StringDecoder.seed();
            Toast.makeText(bico, StringDecoder.decode(clave, semilla * 3 % semilla != 0 ? TextUtil.transform("", 32) : ""), Toast.LENGTH_LONG).show();
        }

        // Guardar el registro
        if (Integer.parseInt("0") == 0) {
            // Reads the cuentaTexto, usuarioTexto and other bico fields just set above, so the
            // branch logic must run before this call; unused columns are passed as empty strings.
            dbHelper.saveRecord(
                    bico.bicoCodigo,
                    bico.tarjetaCodigo,
                    bico.conteo,
                    idCuenta,
                    bico.estadoId,
                    bico.gpsLlegada,
                    bico.usuarioTexto,
                    bico.relacionId,
                    bico.cuentaId,
                    tipoOperacion,
                    bico.cuentaTexto,
                    idTipo,
                    "",
                    "",
                    bico.idPersona,
                    "",
                    "",
                    "",
                    "",
                    modo);
        }

        if (tipoOperacion.equals(RequestType.SAVE_LOCATION.getCode())) {

            // Read only after saveRecord has run, so the location row is tied to the id dbHelper
            // reports at that point.
            int ultimoId = Integer.parseInt("0") != 0 ? 1 : dbHelper.lastInsertId();
            // Coordinates are stored as one string, latitude and longitude joined by a single
            // space.
            String coordenadas = bico.ubicacion.getLatitude() + " " + bico.ubicacion.getLongitude();
            int semilla = Integer.parseInt("0") != 0 ? 1 : StringDecoder.seed();

            dbHelper.saveLocation(
                    bico.relacionId,
                    coordenadas,
                    bico.usuarioTexto,
                    bico.cuentaTexto,
                    0,
                    ultimoId,
                    RequestType.SAVE_LOCATION.getCode(),
                    StringDecoder.decode(-5, semilla * 5 % semilla != 0 ? TextUtil.transform("", 114) : "klmno0"));
        }

        // The two operation codes are checked separately; a tipoOperacion matching neither just
        // saves the record and leaves the screen open.
        if (tipoOperacion.equals(RequestType.SHOW_INFO.getCode())) {
            int nuevoId;
            Intent intent;
            if (Integer.parseInt("0") != 0) {
                nuevoId = 1;
                intent = null;
            } else {
                nuevoId = dbHelper.lastInsertId();
                intent = new Intent(bico, clas_info.class);
            }

            // NEW_TASK with CLEAR_TASK starts clas_info in a fresh task and clears the existing
            // one, so the back stack does not return here.
            Intent info = intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Each extra key is built by StringDecoder from a fresh seed; the receiving screen
            // must read the values under the same keys.
            int semilla1 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(83, semilla1 * 2 % semilla1 != 0 ? StringDecoder.decode(31, "") : ""), bico.cuentaId);
            int semilla2 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(969, semilla2 * 3 % semilla2 == 0 ? "" : StringDecoder.decode(73, "")), nuevoId);
            int semilla3 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(247, semilla3 * 4 % semilla3 != 0 ? TextUtil.transform("", 90) : ""), bico.estadoId);
            int semilla4 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(-51, semilla4 * 4 % semilla4 != 0 ? StringDecoder.decode(71, "") : ""), nombre);
            int semilla5 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(5, semilla5 * 3 % semilla5 != 0 ? TextUtil.transform("", 21) : ""), detalle);
            int semilla6 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(94, semilla6 * 2 % semilla6 == 0 ? "" : TextUtil.transform("", 48)), monto);
            int semilla7 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(-76, semilla7 * 4 % semilla7 != 0 ? StringDecoder.decode(122, "") : ""), bico.tarjetaFecha);
            int semilla8 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(1, semilla8 * 3 % semilla8 != 0 ? TextUtil.transform("", 21) : ""), bico.tipoRegistro);
            int semilla9 = StringDecoder.seed();
            info.putExtra(StringDecoder.decode(13, semilla9 * 4 % semilla9 == 0 ? "" : TextUtil.transform("", 64)), bico.usuarioNombre);
            int semilla10 = StringDecoder.seed();
            // modoRegistro carries the 0 or 1 chosen above, so the info screen learns which source
            // the account and user came from.
            info.putExtra(StringDecoder.decode(181, semilla10 * 4 % semilla10 != 0 ? StringDecoder.decode(102, "") : ""), bico.modoRegistro);
            (Integer.parseInt("0") != 0 ? null : bico).startActivity(info);
            // The current screen is closed after the launch.
            bico.finish();
        }
    }

    @Override
    public void onStart() {
        // A ServiceException from showDialog is swallowed, so the request goes on without a
        // visible dialog.
        try {
            bico.showDialog();
        } catch (ServiceException e) {
        }
    }
}
