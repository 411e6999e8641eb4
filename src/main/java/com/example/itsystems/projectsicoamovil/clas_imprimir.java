/*
 * Shows one stored receipt record and takes it through getting GPS coordinates and confirming a
 * print. onCreate reads the record from DatabaseHelper by the receipt id in the launching intent,
 * fills the read-only fields, picks the bico type and its date window, and builds the ReciboData
 * and Presenter. The print buttons branch on the GPS field. When it is empty they open the getGPS
 * map with request code 1; onActivityResult then reads the static latitud and longitud back. When
 * it has text and the database allows printing, they open BicoConfirmDialog. Its onConfirm
 * callback either stamps today's date and time or starts a location request through
 * LocationRequester and PrintStatusCallback.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.itsystems.projectsicoamovil.Models.BicoRecibo;
import com.example.itsystems.projectsicoamovil.Models.PermisoFueraPoligono;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.ReciboData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import app.bico.BicoConfirmDialog;
import errors.LocationException;
import app.notification.DialogHelper;
import listeners.ButtonClickListener;
import androidx.core.app.ActivityCompat;
import app.date.LocationRequester;
import app.date.Presenter;
import session.MapRequestType;
import strings.StringDecoder;
import text.TextDecoder;

/**
 * Implements BicoConfirmDialog.ConfirmListener so the confirm dialog can hand the chosen folio and
 * cincho folio back through onConfirm. Most fields are filled once in onCreate and then read by
 * the button handlers.
 */
public class clas_imprimir extends FragmentActivity implements BicoConfirmDialog.ConfirmListener{

    /**
     * Cincho folio text. It stays empty until onConfirm sets it, and the same value is copied into
     * recibo.
     */
    String folioText = "";
    AlertDialog.Builder alertBuilder;
    AlertDialog.Builder confirmBuilder;
    private LocationRequester locationHelper;
    private DialogHelper dateHelper;
    EditText sagarpaField;
    EditText pesoField;
    EditText empaqueField;
    EditText bicoField;
    EditText gpsField;
    EditText pfaField;
    EditText frutaField;
    EditText huertaField;
    EditText municipioField;
    EditText cosechadoraField;
    EditText placasField;
    EditText cinchoField;
    /**
     * Receipt data built at the end of onCreate and shared with presenter. onConfirm and the print
     * handlers change it in place rather than replacing it.
     */
    ReciboData recibo;
    TextView bicoLabel;
    TextView cinchoLabel;
    String horaHoy;
    String fechaHoy;
    Integer reciboId;
    Integer idHuerta;
    private String idHuertaText;
    Integer idMunicipio;
    Integer idEmpaque;
    Integer idCosechadora;
    Integer idTipoFruta;
    Integer idIngeniero;
    Integer cajas1;
    Integer cajas2;
    Double peso1;
    Double peso2;
    Double pesoAproximado;
    /**
     * Municipality key from getMunicipioKey, sent to the map screen together with idHuertaText and
     * bicoType.
     */
    private String bicoCode;
    String horaLlegada;
    String fechaLlegada;
    /**
     * Starts at zero and is passed into ReciboData as is; nothing in this class changes it.
     */
    Integer errorGpsBico = 0;
    String folio;
    String sagarpa;
    String gpsLlegada;
    String fechaBico;
    String horaBico;
    String gpsBico;
    String bico;
    /**
     * Chosen in onCreate. The print handlers compare it against one decoded value to decide
     * whether the startDate..endDate window applies.
     */
    private String bicoType;
    String gpsDetail;
    TextView sagarpaLabel;
    TextView gpsImpText;
    Button gpsButton;
    Presenter presenter;
    Integer idTipo;
    Integer cargaBateria;
    Integer idPfa;
    String placas;
    Integer idRecibo;
    /**
     * Static, so the map screen and this activity share one pair of coordinates. Every map launch
     * resets both to "" before starting, and onActivityResult reads them on return.
     */
    public static String latitud;
    public static String longitud;
    /**
     * Filled only by updateStoredText: the part of the stored GPS detail that was kept, and the
     * part that was replaced.
     */
    String savedHead;
    String savedTail;
    private androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * Allowed date range for printing. It is set in onCreate, either to today at midnight for both
     * bounds or from the last PermisoFueraPoligono. It may stay null, and then the window check is
     * skipped.
     */
    Date startDate;
    Date endDate;
    Boolean cinchoObligatorio;
    /**
     * Parsed in onCreate from the database's date text. imp_Releco refuses to run while the
     * current time is still before it.
     */
    private Date deadline;
    /**
     * Request code 100 must match the check in onRequestPermissionsResult. locationHelper must
     * already exist here; only onConfirm creates it, so this is only called from there.
     */
    private void requestGpsPermission() {
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(217, "")) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{StringDecoder.decode(20, "")},
                    100
            );
        } else {
            locationHelper.requestLocation();
        }
    }
    /**
     * Does nothing when the dialog was never built or is not showing, so it can be called at any
     * time.
     */
    final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Builds the non-cancelable dialog on the first call only and reuses it afterwards, so
     * repeated calls show one dialog rather than stacking new ones.
     */
    final void showProgress() {
        if (progressDialog == null) {
            androidx.appcompat.app.AlertDialog.Builder b =
                    new androidx.appcompat.app.AlertDialog.Builder(this);
            b.setTitle(TextDecoder.decode("", 2451));
            b.setMessage(TextDecoder.decode("", 4));
            b.setCancelable(false);
            progressDialog = b.create();
        }
        progressDialog.show();
    }
    /**
     * Reads the GPS detail stored for id and splits it with a limit of 2, so there are at most two
     * parts: the head and everything after it. The head and tail are kept in fields, and only head
     * plus newText is written back. The old tail survives in savedTail only.
     */
    final void updateStoredText(int id, String newText) {
        DatabaseHelper db = new DatabaseHelper(this);
        String currentText = db.getGpsDetalle(id);
        String tail = "";

        if (currentText.contains("")) {
            String[] parts = currentText.split("", 2);
            savedHead = parts[0];
            if (parts.length > 1) {
                tail = parts[1];
            }
        } else {
            savedHead = currentText;
        }
        savedTail = tail;

        db.saveGpsDetalle(id, savedHead + "" + newText);
    }
    /**
     * Clears the shared coordinates first, so a map that returns without setting them leaves empty
     * strings. Request code 1 routes the result to onActivityResult. The permit window goes along
     * as epoch milliseconds only when both bounds exist.
     */
    public void BtnAbrirMapa (View v) {
        latitud = "";
        longitud = "";

        Intent intent = new Intent(getApplicationContext() , getGPS.class);
        intent.putExtra(TextDecoder.decode("", 375), MapRequestType.RECEIPT.getValue());
        intent.putExtra(TextDecoder.decode("", 190), bicoCode);
        intent.putExtra(TextDecoder.decode("", 5), idHuertaText);
        intent.putExtra(TextDecoder.decode("", 27), bicoType);
        if(startDate!=null&& endDate !=null) {
        intent.putExtra(TextDecoder.decode("", 5), startDate.getTime());
        intent.putExtra(TextDecoder.decode("", 375), endDate.getTime());
        }

        startActivityForResult(intent, 1);
    }
    /**
     * Asks before leaving. The positive button clears one preference with a synchronous commit so
     * the value is written before navigation, then starts MainActivity in a fresh task that clears
     * the back stack, and finishes this activity. The negative button only dismisses.
     */
    public void FinalizarImp(View v){
        alertBuilder.setTitle(TextDecoder.decode("", 795));
        alertBuilder.setMessage(TextDecoder.decode("", 141));
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton(TextDecoder.decode("", -52),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        try {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor spEditor = sp.edit();
                            spEditor.putString(TextDecoder.decode("", 150), "");
                            spEditor.commit();
                            Intent intent1 = new Intent(clas_imprimir.this, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            clas_imprimir.this.startActivity(intent1);
                            clas_imprimir.this.finish();
                        } catch (LocationException e) {

                        }
                    }
                });

        alertBuilder.setNegativeButton(TextDecoder.decode("", 24),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {

            }
        });
        alertBuilder.show();
    }
    /**
     * Parses both strings with one pattern, re-formats them with a second pattern, and returns
     * false unless those strings match. Otherwise it allows an absolute gap of up to 3,600,000 ms.
     * Example: two times 40 minutes apart that match under the second pattern give true; 61
     * minutes apart gives false. Any parse error is printed and also yields false.
     */
    public boolean isWithinOneHour(String time1, String time2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TextDecoder.decode("", 50));
            SimpleDateFormat checkFormat = new SimpleDateFormat(TextDecoder.decode("", 119));

            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);

            String dateString1 = checkFormat.format(date1);
            String dateString2 = checkFormat.format(date2);
            if (!dateString1.equals(dateString2)) return false;

            long differenceInMillis = date1.getTime() - date2.getTime();

            return Math.abs(differenceInMillis) <= TimeUnit.HOURS.toMillis(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Non-cancelable, so the user must pick one of the two buttons.
        builder.setTitle(StringDecoder.decode(-82, ""));
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                StringDecoder.decode(901, ""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button starts an activity by action string rather than by
                        // class.
                        Intent mainActivity = new Intent(TextDecoder.decode("", -8));
                        startActivity(mainActivity);
                    }
                });

        builder.setNegativeButton(
                StringDecoder.decode(561, ""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button only clears the presenter's busy flag, so the screen
                        // can be used again.
                        try {
                            presenter.setBusy(false);
                        } catch (LocationException e) {

                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Print handler with a date gate. It refuses while now is before deadline, then records in
     * preferences which of two modes applies. After that it either sends the user to the map when
     * there is no GPS text, or runs the printability and date-window checks. It asks for
     * confirmation before opening BicoConfirmDialog.
     */
    public void imp_Releco (View v){
        Date now = Calendar.getInstance().getTime();
        // compareTo below zero means now is earlier than deadline. The method stops after showing
        // a message, so nothing in preferences is touched.
        if(now.compareTo(deadline) < 0){
            dateHelper.showMessageDialog(StringDecoder.decode(3, ""));
            return;
        }
        SharedPreferences prefsGps = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // The mode depends only on whether one stored preference contains a given substring. A
        // missing preference reads as "" and takes the else branch.
        Boolean isReacondicionado = prefsGps.getString(StringDecoder.decode(18, ""), "").contains(StringDecoder.decode(1593, ""));
        SharedPreferences.Editor spEditorGps = prefsGps.edit();
        if(isReacondicionado) spEditorGps.putString(StringDecoder.decode(-104, ""), StringDecoder.decode(-23, ""));
        else spEditorGps.putString(StringDecoder.decode(129, ""), StringDecoder.decode(-89, ""));
        spEditorGps.commit();

        //obtenemos el gps
        String gps = gpsField.getText().toString();
        if(!gps.trim().equals("")) {
            recibo.setGps(gps);
            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            ReciboAux reciboAux = db.getReciboAux(reciboId);
            // An empty tipo_bico marks a plain ticket, which is checked with canPrintTicket. Any
            // other type goes through canPrint.
            Boolean checkBico = reciboAux.getTipo_bico().equals("") ? db.canPrintTicket(reciboId) : db.canPrint(reciboId);
            db.close();
            if (checkBico) {
                // Truncates today to midnight so it compares equal to a window bound set at
                // midnight. Example: onCreate's ticket case sets startDate = endDate = today
                // 00:00, and today equals both, so the check passes.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date today = calendar.getTime();
                // Only one bico type is limited to the window, and only when both bounds are
                // known. Outside it, a toast is shown and the method returns before any dialog.
                if(bicoType.equals(StringDecoder.decode(26, ""))&&startDate!= null && endDate!= null){
                    if(today.compareTo(startDate)<0||today.compareTo(endDate)>0){
                        Toast.makeText(getApplicationContext() ,
                                StringDecoder.decode(1443, ""), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                    // First confirmation. Only the positive button goes on to BicoConfirmDialog,
                    // which is given the cincho folio read fresh from the database.
                    confirmBuilder.setTitle(StringDecoder.decode(935, ""));
                    confirmBuilder.setMessage(StringDecoder.decode(-69, ""));
                    confirmBuilder.setPositiveButton(StringDecoder.decode(-35, ""), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                DialogFragment myDialog = new BicoConfirmDialog(reciboId, db.getReciboAux(reciboId).getFolioCincho());
                                myDialog.show(getSupportFragmentManager(), StringDecoder.decode(-18, ""));
                                db.close();
                            } catch (LocationException e) {

                            }
                        }
                    });
                    confirmBuilder.show();
            }else {
                Toast.makeText(getApplicationContext(), StringDecoder.decode(-117, ""), Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // No GPS yet: the same map launch as BtnAbrirMapa, with its own key set.
            latitud = "";
            longitud = "";

            Intent intent = new Intent(this , getGPS.class);
            intent.putExtra(StringDecoder.decode(975, ""), MapRequestType.RECEIPT.getValue());
            intent.putExtra(StringDecoder.decode(125, ""), bicoCode);
            intent.putExtra(StringDecoder.decode(127, ""), idHuertaText);
            intent.putExtra(StringDecoder.decode(897, ""), bicoType);
            if(startDate!=null && endDate!=null) {
                intent.putExtra(StringDecoder.decode(-47, ""), startDate.getTime());
                intent.putExtra(StringDecoder.decode(4, ""), endDate.getTime());
            }
            startActivityForResult(intent, 1);
        }
    }
    /**
     * Second print handler. It has no deadline gate and always checks with canPrint. It clears one
     * preference before anything else, and opens BicoConfirmDialog directly with the current folio
     * without a first confirmation.
     */
    public void imp_finalizar (View v){
        String gps = gpsField.getText().toString();
        SharedPreferences prefsGps = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor spEditorGps = prefsGps.edit();
        spEditorGps.putString(TextDecoder.decode("", 48), "");
        spEditorGps.commit();


        if(!gps.trim().equals("")) {
            recibo.setGps(gps);
            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            Boolean checkBico = db.canPrint(reciboId);
            db.close();
            if (checkBico) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date today = calendar.getTime();
                // Same midnight-versus-window check as imp_Releco, with its own decoded type and
                // message.
                if(bicoType.equals(TextDecoder.decode("", 6))&&startDate!= null && endDate!= null){
                    if(today.compareTo(startDate)<0||today.compareTo(endDate)>0){
                        Toast.makeText(getApplicationContext() ,
                                TextDecoder.decode("", 3), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                DialogFragment myDialog = new BicoConfirmDialog(reciboId, folio);
                myDialog.show(getSupportFragmentManager(),TextDecoder.decode("", 69));
            }else{
                Toast.makeText(getApplicationContext(), TextDecoder.decode("", 85), Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Empty GPS field: reset the coordinates and open the map under request code 1.
            latitud = "";
            longitud = "";

            Intent intent = new Intent(this , getGPS.class);
            intent.putExtra(TextDecoder.decode("", 44), MapRequestType.RECEIPT.getValue());
            intent.putExtra(TextDecoder.decode("", 147), bicoCode);
            intent.putExtra(TextDecoder.decode("", 15), idHuertaText);
            intent.putExtra(TextDecoder.decode("", -14), bicoType);
            if(startDate!=null && endDate!=null) {
                intent.putExtra(TextDecoder.decode("", 12), startDate.getTime());
                intent.putExtra(TextDecoder.decode("", 31), endDate.getTime());
            }
            startActivityForResult(intent, 1);
        }
    }
    /**
     * Called by BicoConfirmDialog. It copies both folios into the visible fields and into recibo,
     * then branches on tipo_bico. An empty type takes a local date and time stamp and frees the
     * presenter. Any other type builds the date-time detail and starts a location request, whose
     * result PrintStatusCallback handles.
     */
    @Override
    public void onConfirm(String folio, String folioCincho, int reciboId) {
        this.folio = folio;
        this.bicoField.setText(this.folio);
        folioText  = folioCincho;
        cinchoField.setText(folioText);
        recibo.setFolio(this.folio);
        recibo.setFolioText(folioText);

        DatabaseHelper db = new DatabaseHelper(this);
        ReciboAux reciboAux = db.getReciboAux(reciboId);
        Boolean checkBico = reciboAux.getTipo_bico().equals("");
        if(checkBico){
            // Ticket case: the date uses DatabaseHelper.DATE_FORMAT and the time uses HH:mm:ss.
            fechaHoy = new SimpleDateFormat(DatabaseHelper.DATE_FORMAT).format(new Date());
            horaHoy = new SimpleDateFormat("HH:mm:ss").format(new Date());
            recibo.setFechaHoy(fechaHoy);
            recibo.setHoraHoy(horaHoy);
            presenter.setBusy(false);
        }else {
            BicoRecibo detalle = db.getBicoRecibo(reciboId);
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so for March it gives 2 and the +1 makes it 3.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DATE);
            int seconds = c.get(Calendar.SECOND);
            int minutes = c.get(Calendar.MINUTE);
            int hours = c.get(Calendar.HOUR);
            fechaHoy = new StringBuilder().append("").append(day).append("").append(month).append("").append(year).toString();
            horaHoy = new StringBuilder().append("").append(hours).append("").append(minutes).append("").append(seconds).toString();
            // horaHoy is replaced here by a formatted time, so only fechaHoy from the builder
            // above reaches gpsDetail.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(-69, ""));
            horaHoy = format.format(new Date());
            gpsDetail = new StringBuilder().append(fechaHoy).append(" ").append(horaHoy).toString();
            // locationHelper is created only here, so requestGpsPermission and
            // onRequestPermissionsResult depend on onConfirm having run first.
            locationHelper = new LocationRequester(getApplicationContext(), new PrintStatusCallback(this,db, reciboId, detalle));
            requestGpsPermission();
        }
        db.close();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map launched with request code 1 is handled.
        if(requestCode == 1) {
            if(latitud != null || longitud != null) {
                // Joins the shared coordinates with a space. Example: latitud "19.7" and longitud
                // "-101.2" give "19.7 -101.2". The result is saved as the receipt's bico GPS and
                // shown in gpsField, so the next print tap takes the printing path.
                String coordinates = new StringBuilder().append(latitud).append(" ").append(longitud).toString();
                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                db.saveGpsBico(coordinates,reciboId);
                gpsField.setText(coordinates);
                db.close();
            }else{
                // No coordinates: the field is cleared, and the next print tap opens the map
                // again.
                gpsField.setText("");
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_imprimir);

        FloatingActionButton fab =  findViewById(R.id.fab);
        fab.setOnClickListener(new ButtonClickListener(this));
        dateHelper = new DialogHelper(this);
        Bundle extras = getIntent().getExtras();
        // Reads the receipt id from the launching intent's extras; every database lookup below is
        // keyed by it.
        reciboId = extras.getInt(StringDecoder.decode(136, ""));
        //bico
        bicoField =  findViewById(R.id.txtbico);
        //huerta
        sagarpaField =  findViewById(R.id.txtsagarpa);
        huertaField =  findViewById(R.id.txthuerta);
        municipioField =  findViewById(R.id.txtmunicipio);
        empaqueField =  findViewById(R.id.txtempaque);
        cosechadoraField =  findViewById(R.id.txtcosechadora);
        sagarpaLabel =  findViewById(R.id.textViewRel);
        //detalle de bico
        frutaField =  findViewById(R.id.txtfruta);
        pesoField =  findViewById(R.id.txtpeso);
        gpsField =  findViewById(R.id.txtgps);
        placasField =  findViewById(R.id.txtplacas);
        gpsImpText =  findViewById(R.id.textgpsimp);
        pfaField = findViewById(R.id.txtPFA);
        alertBuilder = new AlertDialog.Builder(this);
        cinchoField =  findViewById(R.id.txtCincho);
        cinchoLabel =  findViewById(R.id.textViewCincho);
        cinchoField.setTextIsSelectable(false);
        extras = getIntent().getExtras();
        idRecibo = extras.getInt(StringDecoder.decode(59, ""));
        extras = getIntent().getExtras();
        bico = extras.getString(StringDecoder.decode(60, ""));
        bicoLabel =  findViewById(R.id.textView);
        // The header label joins a decoded prefix with idRecibo, which is a separate extra from
        // reciboId.
        bicoLabel.setText(new StringBuilder().append(StringDecoder.decode(55, "")).append(idRecibo.toString()).toString());
        confirmBuilder = new AlertDialog.Builder(this);
        gpsButton = findViewById(R.id.btngps);
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        // getBicoRow is called again before each getter, so every field comes from a fresh read of
        // the same row.
        DatabaseHelper.BicoRow dbBico = db.getBicoRow(reciboId);
        folio = dbBico.getBico();
        dbBico = db.getBicoRow(reciboId);
        sagarpa = dbBico.getSagarpa();
        dbBico = db.getBicoRow(reciboId);
        idHuerta = dbBico.getIdhuerta();
        dbBico = db.getBicoRow(reciboId);
        idMunicipio = dbBico.getIdmunicipio();
        dbBico = db.getBicoRow(reciboId);
        idEmpaque = dbBico.getId_empaque();
        dbBico = db.getBicoRow(reciboId);
        idCosechadora = dbBico.getId_cosechadora();
        dbBico = db.getBicoRow(reciboId);
        idTipoFruta = dbBico.getId_tipofruta();
        dbBico = db.getBicoRow(reciboId);
        fechaLlegada = dbBico.getFechallegada();
        dbBico = db.getBicoRow(reciboId);
        horaLlegada = dbBico.getHorallegada();
        dbBico = db.getBicoRow(reciboId);
        gpsLlegada = dbBico.getGpsllegada();
        dbBico = db.getBicoRow(reciboId);
        cajas1 = dbBico.getCajas1();
        dbBico = db.getBicoRow(reciboId);
        cajas2 = dbBico.getCajas2();
        dbBico = db.getBicoRow(reciboId);
        peso1 = dbBico.getPeso1();
        dbBico = db.getBicoRow(reciboId);
        peso2 = dbBico.getPeso2();
        dbBico = db.getBicoRow(reciboId);
        idTipoFruta = dbBico.getId_tipofruta();
        dbBico = db.getBicoRow(reciboId);
        idIngeniero = dbBico.getId_ingeniero();
        dbBico = db.getBicoRow(reciboId);
        pesoAproximado = dbBico.getPesoaproximado();
        dbBico = db.getBicoRow(reciboId);
        placas = dbBico.getPlacas();
        dbBico = db.getBicoRow(reciboId);
        idTipo = dbBico.getIdtipo();
        dbBico = db.getBicoRow(reciboId);
        idPfa = dbBico.getidpfa();
        dbBico = db.getBicoRow(reciboId);
        gpsBico = dbBico.getGpsbico();
        String fechaActualizacion = db.getDateText();
        // deadline comes from the database's date text, parsed by DialogHelper, and imp_Releco
        // uses it as its gate.
        deadline = dateHelper.parseDate(fechaActualizacion);
        Parametros parametros = db.getParametros();
        cinchoObligatorio = parametros.isCinchoObligatorio();
        // The cincho field and label are hidden only when the parameter is explicitly false. A
        // null value leaves them visible.
        if(cinchoObligatorio!=null && !cinchoObligatorio){
            cinchoField.setVisibility(View.GONE);
            cinchoLabel.setVisibility(View.GONE);
        }
        String huertaName = db.getHuertaName(idHuerta);
        String municipioName = db.getMunicipioName(idMunicipio);
        String empaqueName = db.getEmpaqueName(idEmpaque);
        String cosechadoraName = db.getCosechadoraName(idCosechadora);
        String frutaName = db.getFrutaName(idTipoFruta);
        String pfaName = db.getPfaName(idPfa);
        bicoCode = db.getMunicipioKey(idMunicipio);
        idHuertaText = this.idHuerta.toString();
        cinchoField.setText(db.getReciboAux(reciboId).getFolioCincho());
        cinchoField.setEnabled(false);
        // An empty tipo_bico means a plain ticket. The label gets the ticket name, the bico type
        // is fixed, and the window is today at midnight for both bounds.
        Boolean checkBico = db.getReciboAux(reciboId).getTipo_bico().equals("");
        if(checkBico){
            sagarpaLabel.setText(StringDecoder.decode(6, "")+db.getParametros().isNombreTicket());
            cinchoField.setText(db.getReciboAux(reciboId).getFolioCincho());
            cinchoField.setEnabled(false);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            bicoType  = StringDecoder.decode(42, "");
            startDate = calendar1.getTime();
            Date now = calendar1.getTime();
            endDate =  now;
        }else{
            // Otherwise the last permit for this municipality and orchard decides: a present but
            // inactive permit gives one bico type, and a missing or active permit gives the other.
            // The dates are copied only when a permit exists, so without one the window check is
            // skipped.
            PermisoFueraPoligono permiso = db.getUltimoRegistro(idMunicipio, idHuerta);
            bicoType = StringDecoder.decode(permiso != null && !permiso.isActive() ? -6 : 1517, "");
            if(permiso!=null){
                startDate = permiso.getStartDate();
                Date endDate = permiso.getEndDate();
                this.endDate =  endDate;
            }
        }
        db.close();
        // StringBuilder.append turns a null name into the text "null", so missing lookups still
        // show something.
        huertaField.setText(new StringBuilder().append("").append(huertaName).toString());
        municipioField.setText(new StringBuilder().append("").append(municipioName).toString());
        empaqueField.setText(new StringBuilder().append("").append(empaqueName).toString());
        cosechadoraField.setText(new StringBuilder().append("").append(cosechadoraName).toString());
        frutaField.setText(new StringBuilder().append("").append(frutaName).toString());
        bicoField.setText(new StringBuilder().append("").append(folio).toString());
        sagarpaField.setText(new StringBuilder().append("").append(sagarpa).toString());
        pesoField.setText(new StringBuilder().append("").append(pesoAproximado).toString());
        // GPS starts empty, so the first print tap always opens the map.
        gpsField.setText("");
        placasField.setText(new StringBuilder().append("").append(placas).toString());
        pfaField.setText(new StringBuilder().append("").append(pfaName).toString());

        // fechaBico, horaBico, cargaBateria and folioText are still at their initial values here.
        // They are filled later through recibo's setters or stay unset.
        recibo = new ReciboData(reciboId, errorGpsBico, folio, sagarpa, fechaLlegada, horaLlegada, gpsLlegada, placas, fechaBico,
                horaBico, gpsBico, bico, huertaField.getText().toString(), municipioField.getText().toString(),
                empaqueField.getText().toString(), pfaField.getText().toString(), folioText, idHuerta, idMunicipio,
                idEmpaque, idCosechadora, idTipoFruta, idIngeniero, cajas1, cajas2, idTipo, cargaBateria, idPfa,
                idRecibo, peso1, peso2, pesoAproximado);
        // Built last because it needs the finished recibo.
        presenter =  new Presenter(this, recibo);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. The method returns false for every key, so no event is
        // reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 with a granted first result starts the location request. A denial,
        // an empty result, or any other code shows the toast.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationHelper.requestLocation();
        } else {
            Toast.makeText(this, StringDecoder.decode(2703, ""), Toast.LENGTH_SHORT).show();
        }
    }
}
