/*
 * Shows the details of one receipt, identified by an id passed in the launching Intent, and lets
 * the user move on to capture, mark it pending or cancel it. onCreate reads the Intent extras,
 * resolves two names through DatabaseHelper and fills the form. While the activity is resumed it
 * keeps the latest device position in currentLocation. The button handlers share one
 * AlertDialog.Builder and call isPendingBlocked first. Cancelling runs saveHuerta, which stores
 * currentLocation. When saveHuerta refuses, CancelBicoDialog collects extra data, and
 * onCancelSelected writes a record and returns to MainActivity.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cipher.CharCipher;
import decoding.StringDecoder;
import app.bico.CancelBicoDialog;
import errors.AppException;
import listeners.ButtonClickListener;
import androidx.core.content.ContextCompat;
import types.RequestType;
import app.date.DateUtils;
import app.date.RandomCodes;

import com.example.itsystems.projectsicoamovil.Models.Coordinate;

/**
 * Implements CancelBicoDialog.CancelListener so that the CancelBicoDialog shown by cancelarbico
 * can report its three selections back through onCancelSelected.
 */
public class clas_info extends FragmentActivity implements CancelBicoDialog.CancelListener {
    TextView textView;
    /**
     * mes is first read from the extras and then overwritten in onCreate by two characters of the
     * coordinates string. That value, together with usuario, is forwarded to clas_captura and to
     * CancelBicoDialog.
     */
    String mes,usuario;
    /**
     * Read from the extras and 0 when absent; only the value 1 lets Siguiente open clas_captura
     * directly.
     */
    int modo;
    /**
     * idRecibo is the database key used by every read and write in this activity; numeroCaptura is
     * shown in textView and forwarded to clas_captura.
     */
    Integer idRecibo,numeroCaptura;
    /**
     * Created once in onCreate and reused by bicopendiente, cancelarbico and onKeyDown, so
     * settings made by one dialog stay on the builder until another call overwrites them.
     */
    AlertDialog.Builder dialogBuilder;

    private LocationManager locationManager;
    /**
     * Stays at 0.0, 0.0 until the first location fix arrives, so an early save stores the string
     * "0.0 0.0".
     */
    private Coordinate currentLocation = new Coordinate(0.0, 0.0);

    /**
     * Returns false only when the stored row has no packer, harvester or fruit type and addNote is
     * false; the caller then asks for those values. Every other path refreshes the row's random
     * code, may store a location, and returns true.
     */
    private boolean saveHuerta(String requestType, boolean addNote) {
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        DatabaseHelper.BicoRow bico = null;
        if (Integer.parseInt("0") != 0) {
            db = null;
        } else {
            bico = db.getBicoRow(idRecibo);
        }
        // Example: with the three ids all 0 and addNote false, blocked is true; with addNote true,
        // as passed from onCancelSelected, the save always goes ahead.
        boolean blocked = bico.getId_empaque() == 0 &&
                bico.getId_cosechadora() == 0 &&
                bico.getId_tipofruta() == 0 &&
                !addNote;
        // The helper is closed on this early exit as well, because the method has two return
        // paths.
        if (blocked) { db.close(); return false; }

        // Runs before the huerta check, so the code is refreshed even when no location is stored.
        db.updateRandomCode(idRecibo, RandomCodes.randomCode());

        // A huerta id of 0 means no location is saved and only a short Toast is shown; the method
        // still returns true.
        if (bico.getIdhuerta() != 0) {
            Pair<String, String> dateTime = DateUtils.currentDateAndTime();
            if (requestType.equals(RequestType.HUERTA_REQUEST.getValue())) {
                // The location is stored as latitude and longitude separated by one space, for
                // example "19.4 -99.1".
                String coordinates = currentLocation.getLatitude() + " " + currentLocation.getLongitude();
                int seed = CharCipher.key();
                // The date/time pair is passed with its second element first, so the argument
                // order here must match the parameter order of saveLocation.
                db.saveLocation(0, coordinates, dateTime.second, dateTime.first, 0, idRecibo, "",
                        CharCipher.decode(seed * 2 % seed != 0 ? CharCipher.decode("", 66) : "56789:", -91));
            }
        } else {
            Context context = getApplicationContext();
            int seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
            String text = seed * 2 % seed != 0 ? CharCipher.decode("", 104) : "";
            Toast.makeText(context, Integer.parseInt("0") == 0 ? CharCipher.decode(text, 111) : text, Toast.LENGTH_SHORT).show();
        }

        db.close();
        return true;
    }

    /**
     * Reads the receipt's state from the database and, when it equals the PENDING_REQUEST value,
     * shows a Toast and returns true. Callers then abandon their action; a null state counts as
     * not pending.
     */
    private boolean isPendingBlocked() {
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        String state = null;
        if (Integer.parseInt("0") != 0) {
            db = null;
        } else {
            state = db.getEstado(idRecibo);
        }
        // Closed before the comparison, so the helper is released on both outcomes.
        db.close();
        if (state != null && RequestType.PENDING_REQUEST.getValue().equals(state)) {
            Context context = getApplicationContext();
            int code = Integer.parseInt("0") != 0 ? 1 : 84;
            int seed = StringDecoder.key();
            Toast.makeText(context, StringDecoder.decode(code, seed * 2 % seed != 0 ? CharCipher.decode("", 64) : ""), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh builder on each call, separate from the shared dialogBuilder. One button
     * starts an activity by Intent action, and the other opens clas_captura with the same four
     * extras that Siguiente sends.
     */
    public void showMessageDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int seed = CharCipher.key();
        builder.setTitle(CharCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode(76, "") : "", 1517));
        if (Integer.parseInt("0") == 0) {
            builder.setMessage(message);
        }
        // Not cancelable, so the dialog can only be left through one of its two buttons.
        builder.setCancelable(false);
        seed = CharCipher.key();
        builder.setPositiveButton(CharCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode(42, "") : "", 21), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int seed = CharCipher.key();
                Intent intent = new Intent(CharCipher.decode(seed * 2 % seed != 0 ? CharCipher.decode("", 2) : "", 119));
                startActivity(intent);

            }
        });
        seed = CharCipher.key();
        builder.setNegativeButton(CharCipher.decode(seed * 2 % seed != 0 ? StringDecoder.decode(71, "") : "", 61), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The extras carry the current field values, including mes as rewritten in
                // onCreate.
                Intent intent = new Intent(clas_info.this,clas_captura.class);
                int seed = CharCipher.key();
                intent.putExtra(CharCipher.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode(24, ""), 53), idRecibo);
                seed = CharCipher.key();
                intent.putExtra(CharCipher.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode(80, ""), 18), mes);
                seed = CharCipher.key();
                intent.putExtra(CharCipher.decode(seed * 4 % seed != 0 ? StringDecoder.decode(56, "") : "", 113), numeroCaptura);
                seed = CharCipher.key();
                intent.putExtra(CharCipher.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode(51, ""), -106), usuario);
                startActivity(intent);

            }
        });

        AlertDialog dialog = Integer.parseInt("0") != 0 ? null : builder.create();
        dialog.show();

    }
    /**
     * Bound to a view click. With modo equal to 1 it goes straight to clas_captura; any other
     * value, including the default 0, routes through showMessageDialog.
     */
    public void Siguiente(View view) {
        if (modo == 1) {
            Intent intent = new Intent(this, clas_captura.class);
            int seed = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(3, seed * 5 % seed != 0 ? CharCipher.decode("", 78) : ""), idRecibo);
            seed = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(39, seed * 4 % seed != 0 ? StringDecoder.decode(14, "") : ""), mes);
            seed = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(65, seed * 5 % seed != 0 ? StringDecoder.decode(8, "") : ""), numeroCaptura);
            seed = StringDecoder.key();
            intent.putExtra(StringDecoder.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode(44, "")), usuario);
            startActivity(intent);
        } else {
            int seed = 1;
            int code = 1;
            if (Integer.parseInt("0") == 0) {
                seed = StringDecoder.key();
                code = 2365;
            }
            showMessageDialog(StringDecoder.decode(code, seed * 5 % seed != 0 ? StringDecoder.decode(75, "") : ""));
        }
    }
    /**
     * Asks for confirmation, then clears the stored state of the receipt and returns to
     * MainActivity. It does nothing when the receipt is already pending.
     */
    public void bicopendiente(View v){
        if (isPendingBlocked()) {
            return;
        }

        int seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
        String title = seed * 5 % seed != 0 ? StringDecoder.decode(56, "") : "";
        if (Integer.parseInt("0") == 0) {
            title = CharCipher.decode(title, 2079);
        }
        dialogBuilder.setTitle(title);
        seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
        String message = seed * 2 % seed == 0 ? "" : CharCipher.decode("", 11);
        if (Integer.parseInt("0") == 0) {
            message = CharCipher.decode(message, 3);
        }
        dialogBuilder.setMessage(message);
        if (Integer.parseInt("0") == 0) {
            dialogBuilder.setCancelable(true);
        }
        seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
        String positive = seed * 3 % seed == 0 ? "" : CharCipher.decode("", 23);
        if (Integer.parseInt("0") == 0) {
            positive = CharCipher.decode(positive, 513);
        }
        if (Integer.parseInt("0") == 0) {
            // The listener closes over idRecibo, so it writes to the receipt loaded when the
            // button is pressed.
            dialogBuilder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                    if (Integer.parseInt("0") == 0) {
                        // Setting the state to an empty string makes isPendingBlocked return false
                        // for this receipt afterwards.
                        db.setEstado("", idRecibo);
                    }
                    db.close();
                    Intent intent = new Intent(clas_info.this, MainActivity.class);
                    if (Integer.parseInt("0") == 0) {
                        // NEW_TASK with CLEAR_TASK discards the current task so MainActivity
                        // becomes its only activity; finish() also ends this one explicitly.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    startActivity(intent);
                    finish();
                }
            });
        }
        seed = CharCipher.key();
        String negative = seed * 5 % seed == 0 ? "" : StringDecoder.decode(121, "");
        if (Integer.parseInt("0") == 0) {
            negative = CharCipher.decode(negative, 287);
        }
        if (Integer.parseInt("0") == 0) {
            // The empty listener only dismisses the dialog.
            dialogBuilder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        dialogBuilder.show();

    }
    /**
     * Confirms the cancellation and tries saveHuerta without a note. When the save is refused,
     * CancelBicoDialog is shown to collect the missing data, and onCancelSelected finishes the
     * work.
     */
    public void cancelarbico(View v){
        if (isPendingBlocked()) {
            return;
        }

        int seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
        String title = seed * 3 % seed == 0 ? "" : StringDecoder.decode(90, "");
        if (Integer.parseInt("0") == 0) {
            title = CharCipher.decode(title, 3);
        }
        dialogBuilder.setTitle(title);
        seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
        String message = seed * 5 % seed == 0 ? "" : CharCipher.decode("", 6);
        if (Integer.parseInt("0") == 0) {
            message = CharCipher.decode(message, 163);
        }
        dialogBuilder.setMessage(message);
        if (Integer.parseInt("0") == 0) {
            dialogBuilder.setCancelable(true);
        }
        seed = Integer.parseInt("0") != 0 ? 1 : CharCipher.key();
        String positive = seed * 3 % seed != 0 ? CharCipher.decode("", 51) : "";
        if (Integer.parseInt("0") == 0) {
            positive = CharCipher.decode(positive, 5);
        }
        if (Integer.parseInt("0") == 0) {
            dialogBuilder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    boolean saved;
                    try {
                        // An AppException from the save is treated like a refusal, so the user
                        // still gets the cancel dialog instead of an error.
                        saved = saveHuerta(RequestType.HUERTA_REQUEST.getValue(), false);
                    } catch (AppException e) {
                        saved = false;
                    }
                    if (!saved) {
                        // CancelBicoDialog receives mes and reports back through onCancelSelected,
                        // because this activity is its CancelListener.
                        CancelBicoDialog dialogCancel = new CancelBicoDialog(mes);
                        int seed = StringDecoder.key();
                        dialogCancel.show(getSupportFragmentManager(), StringDecoder.decode(46, seed * 4 % seed == 0 ? "" : StringDecoder.decode(38, "")));
                    } else {
                        int code = Integer.parseInt("0") != 0 ? 1 : 65;
                        int seed = StringDecoder.key();
                        String text = StringDecoder.decode(code, seed * 2 % seed != 0 ? CharCipher.decode("", 124) : "");
                        if (Integer.parseInt("0") == 0) {
                            Toast.makeText(clas_info.this, text, Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent(clas_info.this, MainActivity.class);
                        if (Integer.parseInt("0") == 0) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
        seed = CharCipher.key();
        String negative = seed * 4 % seed != 0 ? CharCipher.decode("", 79) : "";
        if (Integer.parseInt("0") == 0) {
            negative = CharCipher.decode(negative, 817);
        }
        if (Integer.parseInt("0") == 0) {
            dialogBuilder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        dialogBuilder.show();

    }

    /**
     * Called by CancelBicoDialog with the three chosen names. It saves with addNote true, which
     * skips the blocked check, then turns the names into ids and inserts one record for idRecibo.
     * Finally it shows a Toast and restarts at MainActivity.
     */
    @Override
    public void onCancelSelected(String empaque, String cosechadora, String tipoFruta) {
        if (Integer.parseInt("0") == 0) {
            // The boolean result is ignored here; with addNote true, saveHuerta cannot return
            // false.
            saveHuerta(RequestType.HUERTA_REQUEST.getValue(), true);
        }
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        // Each name is resolved to an id by its own lookup; the ids are passed to insertRegistro
        // in the order packer, harvester, fruit type.
        int id_empaque = Integer.parseInt("0") != 0 ? 1 : db.lookupEmpaque(empaque);
        int id_cosechadora = db.lookupCosechadora(cosechadora);
        int id_tipofruta = db.lookupTipoFruta(tipoFruta);

        int seed = CharCipher.key();
        String code = CharCipher.decode(seed * 4 % seed != 0 ? StringDecoder.decode(56, "") : "", 3);
        seed = CharCipher.key();
        String note = CharCipher.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode(58, ""), 75);
        seed = CharCipher.key();
        db.insertRegistro(code, id_empaque, id_cosechadora, id_tipofruta, idRecibo, note,
                CharCipher.decode(seed * 3 % seed == 0 ? "" : CharCipher.decode("", 66), 2));
        if (Integer.parseInt("0") == 0) {
            // The helper is closed only after the insert, since all three lookups and the insert
            // use the same instance.
            db.close();
        }
        seed = CharCipher.key();
        String message = seed * 5 % seed != 0 ? CharCipher.decode("", 37) : "";
        if (Integer.parseInt("0") == 0) {
            message = CharCipher.decode(message, -85);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The task is cleared so that back navigation from MainActivity does not return to this
        // receipt.
        Intent intent = Integer.parseInt("0") == 0 ? new Intent(this, MainActivity.class) : null;
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
    /**
     * Loads the layout, wires the floating button and reads all Intent extras. It then looks up
     * the inspector and municipality names, fills the form and obtains the LocationManager;
     * location updates only start later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Integer.parseInt("0") == 0) {
            setContentView(R.layout.lytinfo);
        }

        FloatingActionButton fab = Integer.parseInt("0") == 0 ? (FloatingActionButton) findViewById(R.id.fab) : null;


        fab.setOnClickListener(new ButtonClickListener(this));

        EditText editHuerta = Integer.parseInt("0") == 0 ? (EditText) findViewById(R.id.edithuerta) : null;
        EditText editMunicipio = Integer.parseInt("0") == 0 ? (EditText) findViewById(R.id.editmunicipio) : null;
        EditText editSagarpa = Integer.parseInt("0") == 0 ? (EditText) findViewById(R.id.editsagarpa) : null;
        EditText editAcumulado = Integer.parseInt("0") == 0 ? (EditText) findViewById(R.id.editacumulado) : null;
        EditText editInspector = Integer.parseInt("0") == 0 ? (EditText) findViewById(R.id.editinspector) : null;

        // The shared builder must exist before any click handler or back key can reach
        // bicopendiente, cancelarbico or onKeyDown.
        dialogBuilder = Integer.parseInt("0") == 0 ? new AlertDialog.Builder(this) : null;

        DatabaseHelper db = Integer.parseInt("0") == 0 ? new DatabaseHelper(getApplicationContext()) : null;
        Bundle extras = getIntent().getExtras();
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        String key = StringDecoder.decode(-68, seed * 3 % seed == 0 ? "" : StringDecoder.decode(64, ""));
        // Bundle.getInt returns 0 for a missing key, so a missing id becomes receipt 0 rather than
        // null; getExtras must not return null or this line throws.
        idRecibo = Integer.parseInt("0") == 0 ? extras.getInt(key) : null;

        Bundle extrasPfa = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode(11, "") : "");
        Integer idPfa = Integer.parseInt("0") == 0 ? extrasPfa.getInt(key) : null;

        Bundle extrasMunicipio = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(166, seed * 5 % seed == 0 ? "" : CharCipher.decode("", 124));
        Integer idMunicipio = Integer.parseInt("0") == 0 ? extrasMunicipio.getInt(key) : null;

        Bundle extrasMES = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(975, seed * 5 % seed == 0 ? "" : CharCipher.decode("", 7));
        String idMES = Integer.parseInt("0") == 0 ? extrasMES.getString(key) : null;

        Bundle extrasCoordenadas = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(139, seed * 5 % seed == 0 ? "" : CharCipher.decode("", 25));
        String coordenadastmp = Integer.parseInt("0") == 0 ? extrasCoordenadas.getString(key) : null;

        Bundle extrasAcumulado = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(539, seed * 4 % seed == 0 ? "" : CharCipher.decode("", 96));
        Double acumulado = Integer.parseInt("0") == 0 ? extrasAcumulado.getDouble(key) : null;

        Bundle extras2 = Integer.parseInt("0") == 0 ? getIntent().getExtras() : null;
        seed = StringDecoder.key();
        key = StringDecoder.decode(129, seed * 5 % seed != 0 ? CharCipher.decode("", 57) : "");
        // This value is replaced a few lines below by the slice of the coordinates string.
        mes = Integer.parseInt("0") == 0 ? extras2.getString(key) : null;

        Bundle extras3 = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(3, seed * 2 % seed == 0 ? "" : CharCipher.decode("", 5));
        if (Integer.parseInt("0") == 0) {
            modo = extras3.getInt(key);
        }

        // The lookups use the ids read above, which may be 0 when the extras are missing.
        String pfaName = db.getPfaName(idPfa);
        String municipioName = db.getMunicipioName(idMunicipio);
        db.close();

        if (Integer.parseInt("0") == 0) {
            editHuerta.setText(idMES);
        }
        // Concatenating with "" turns a null name into the text "null" instead of failing.
        editMunicipio.setText("" + municipioName);
        if (Integer.parseInt("0") == 0) {
            editSagarpa.setText(coordenadastmp);
        }
        // A missing extra is read as 0.0, so the field shows "0.0".
        editAcumulado.setText("" + acumulado);
        if (Integer.parseInt("0") == 0) {
            editInspector.setText("" + pfaName);
        }
        // posiciones 5 y 6 de la cadena recibida
        CharSequence coor = coordenadastmp.subSequence(5, 7);
        // subSequence(5, 7) takes the characters at indexes 5 and 6, for example "12" from
        // "ABCDE12XYZ". The coordinates string must therefore have at least 7 characters, or this
        // line throws.
        if (Integer.parseInt("0") == 0) {
            mes = coor.toString();
        }

        Bundle extras4 = getIntent().getExtras();
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        key = StringDecoder.decode(145, seed * 3 % seed != 0 ? StringDecoder.decode(80, "") : "");
        // Read after mes is overwritten, so the order of these extras does not affect the slice.
        numeroCaptura = Integer.parseInt("0") == 0 ? extras4.getInt(key) : null;

        Bundle extras5 = Integer.parseInt("0") == 0 ? getIntent().getExtras() : null;
        seed = StringDecoder.key();
        key = StringDecoder.decode(181, seed * 2 % seed == 0 ? "" : StringDecoder.decode(119, ""));
        usuario = Integer.parseInt("0") == 0 ? extras5.getString(key) : null;

        textView = Integer.parseInt("0") == 0 ? (TextView) findViewById(R.id.textView) : null;

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        String prefix = StringDecoder.decode(-59, seed * 2 % seed == 0 ? "" : CharCipher.decode("", 93));
        if (Integer.parseInt("0") == 0) {
            // numeroCaptura comes from getInt through autoboxing, so it is never null here; a
            // missing extra shows as 0.
            textView.setText(prefix + numeroCaptura.toString());
        }

        // Definiendo recursos para obtener las coordenadas del dispositivo
        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        // Only stores the manager; requesting and removing updates is left to onResume and
        // onPause.
        locationManager = (LocationManager) this.getSystemService(StringDecoder.decode(3599, seed * 4 % seed == 0 ? "" : CharCipher.decode("", 124)));

    }

    /**
     * Handles only the back key. A pending receipt returns straight to MainActivity; otherwise a
     * confirmation dialog offers to clear the state and leave. Every path returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPendingBlocked()) {
                Intent intent = new Intent(clas_info.this, MainActivity.class);
                if (Integer.parseInt("0") == 0) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(intent);
                finish();
                return false;
            }
            int seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
            String title = StringDecoder.decode(2891, seed * 4 % seed == 0 ? "" : CharCipher.decode("", 98));
            if (Integer.parseInt("0") == 0) {
                dialogBuilder.setTitle(title);
            }
            seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
            String message = StringDecoder.decode(5, seed * 2 % seed == 0 ? "" : CharCipher.decode("", 24));
            if (Integer.parseInt("0") == 0) {
                dialogBuilder.setMessage(message);
            }
            // Only the title, message and positive button are set here, so a negative button set
            // earlier on the shared builder is still shown.
            dialogBuilder.setCancelable(true);
            seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
            dialogBuilder.setPositiveButton(StringDecoder.decode(2805, seed * 3 % seed != 0 ? StringDecoder.decode(44, "") : ""),
                    Integer.parseInt("0") == 0 ? new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                            if (Integer.parseInt("0") == 0) {
                                // Same reset as in bicopendiente: an empty state, then a cleared
                                // task with MainActivity on top.
                                db.setEstado("", idRecibo);
                            }
                            db.close();
                            Intent intent = new Intent(clas_info.this, MainActivity.class);
                            if (Integer.parseInt("0") == 0) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            startActivity(intent);
                            finish();
                        }
                    } : null);

            dialogBuilder.show();
        }
        return false;
    }

    /**
     * Kept as a field so that the same instance is registered in onResume and removed in onPause.
     */
    LocationListener locationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location) {

            double lat = location.getLatitude();
            double lon;
            if (Integer.parseInt("0") != 0) {
                lon = lat;
                lat = 1.0;
            } else {
                lon = location.getLongitude();
            }
            // A new Coordinate replaces the old one on every fix, so saveHuerta always reads the
            // most recent position.
            currentLocation = new Coordinate(lat,lon);

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Updates stop whenever the activity is not in the foreground; an AppException raised
            // here is swallowed, so pausing never fails.
            locationManager.removeUpdates(locationListener);
        } catch(AppException e) {
        }
    }

    /**
     * Starts location updates only if at least one of the two checked permissions is granted; when
     * both are denied it returns silently and no permission is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(116, seed * 5 % seed != 0 ? StringDecoder.decode(16, "") : ""))
                != PackageManager.PERMISSION_GRANTED) {
            seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(29, seed * 5 % seed != 0 ? CharCipher.decode("", 100) : ""))
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        seed = Integer.parseInt("0") != 0 ? 1 : StringDecoder.key();
        // Requests a fix at most every 3000 ms with a minimum distance of 0, so every provider
        // update reaches locationListener.
        locationManager.requestLocationUpdates(StringDecoder.decode(80, seed * 2 % seed == 0 ? "" : CharCipher.decode("", 96)), 3000,0, locationListener);
    }

}
