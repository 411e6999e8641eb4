/*
 * Drives one harvest record through the capture, boxes and print screens under Robolectric,
 * against a local REST server and a label printer whose received bytes the tests can read. setUp
 * seeds the database with one orchard, its catalogs, a five-row print layout and one saved record,
 * and every screen is opened with that record's id. Each test fills screens through their views
 * and walks the number dialog, permission request and GPS fix that printing needs. It then checks
 * the printed text, the receipt the server got and the stored row. captureLoad skips the first two
 * screens by writing the load and boxes straight to the database.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.gson.Gson;

import app.location.TextUtil;
import printer.LabelPrinterStandIn;
import server.IcoaServer;
import strings.StringDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

// The load of a harvest document, its boxes, and its receipt printed, sent and finished.
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private IcoaServer server;
    private LabelPrinterStandIn printer;
    /**
     * Id of the record saved in setUp, passed to every screen and used to read its row back.
     */
    private int record;

    @Before
    public void setUp() throws Exception {
        // Port 0 is handed to the server, and restSession reads the actual port back through
        // server.port() to build the base URL, so the app's REST calls reach this server.
        server = new IcoaServer().start(0);
        TestServer.restSession(server, "lmendez", "aguacate7");
        // Its receivedText and received report what the print screen sent; with Bluetooth off, one
        // test expects zero bytes here.
        printer = LabelPrinterStandIn.install(0);
        // What the catalog update and the BICO registration left, from the server's data file.
        DatabaseHelper db = new DatabaseHelper(app);
        // The ':' and '|' given here are the separators the expected QR payload uses, as in
        // BICO:12B34567|HUERTA:El Mirador.
        db.insertParametros(false, ":", "|", "RELECO", "B", false, false, false, true, false);
        db.insertMunicipio(102, "Uruapan", "102");
        db.insertHuertas(Arrays.asList(new Gson().fromJson("{idHuerta:501,nombre:'El Mirador',idMunicipio:102,"
                + "idPredio:9001,codigo:'16102000000501',hectareas:12.5}", Huertas.class)));
        db.insertInspector(7, "Laura Méndez Ruiz", 102, "lmendez", "aguacate7", 1);
        db.insertEmpaque(21, "Empacadora Purépecha", "true");
        db.insertCosechadora(31, "Cortadores Unidos de Uruapan", "16");
        db.insertTipoFruta(1, "Hass");
        // Five layout rows: the RELECO title text, three CAMPO rows for number, orchard and
        // plates, and a QR row at 400,10 with size 4, which the first test expects as QRCODE
        // 400,10,L,4.
        db.insertReleco(1, 1, 1, "RELECO", "3", 2, 0, true, false, "TEXTO", 20, 10, 0, 0, 1, null);
        db.insertReleco(2, 1, 2, "BICO", "2", 1, 0, false, false, "CAMPO", 20, 50, 200, 50, 1, null);
        db.insertReleco(3, 1, 3, "HUERTA", "2", 1, 0, false, false, "CAMPO", 20, 80, 200, 80, 1, null);
        db.insertReleco(4, 1, 4, "PLACAS", "2", 1, 0, false, false, "CAMPO", 20, 110, 200, 110, 1, null);
        db.insertReleco(5, 1, 5, "QR", "2", 4, 0, false, false, "QR", 400, 10, 0, 0, 1, null);
        // The number 12B34567 is stored with the orchard's codigo and id 501, which lets the print
        // shows El Mirador; tests confirm it by typing 1234567, its digits without the B.
        db.saveRecord("12B34567", "16102000000501", 1, 1, 7, "19.422 -102.063", "08:10:00", 501, 7, null,
                "2026-12-15", 7, null, null, "1234567", null, null, null, null, 1);
        // Read on the same helper right after the insert, before it is closed.
        record = db.lastInsertId();
        db.close();
    }

    @After
    public void tearDown() throws Exception {
        // Also drops the REST session restSession installed, so each test gets the one its own
        // setUp builds.
        TestServer.stop(server);
    }

    // The extras are keyed by hidden strings, which all decode to "" here: one key holds one value, so each screen
    // is opened with the record's id alone under the key it reads it by.
    private <T extends Activity> T open(Class<T> screen, String key) {
        Intent intent = new Intent(app, screen).putExtra(key, record);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void idle() {
        // Work posted to the main looper, such as dialogs and results from background threads,
        // runs only when the test idles it here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(Activity activity, int spinner, String item) {
        Spinner view = activity.findViewById(spinner);
        // Compares with equals, so the spinner's adapter must hold the labels as strings; the
        // first match wins.
        for (int i = 0; i < view.getCount(); i++) {
            if (item.equals(view.getItemAtPosition(i))) {
                view.setSelection(i);
                return;
            }
        }
        // Names the missing label, which shows when a catalog row from setUp never reached the
        // spinner.
        throw new AssertionError(item);
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private void captureLoad() {
        DatabaseHelper db = new DatabaseHelper(app);
        // Gives the record the plates, packer 21 and harvester 31 that the first test enters on
        // screen, and an approximate weight of 1000.0, which 40 × 25.0 makes.
        db.updateCarga("UJ12345", 21, 31, 1, record, "Ramon Diaz", 102);
        db.updateCajas(record, 40, 0, 25.0, 0.0, 1000.0);
        db.close();
    }

    // The map screen (getGPS, mode EDIT) hands the position back through clas_imprimir's static fields.
    private static void takePosition(clas_imprimir activity) {
        // The GPS button must start getGPS for a result; the static fields are set before
        // receiveResult so the values are in place when clas_imprimir handles that result.
        activity.findViewById(R.id.btngps).performClick();
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(getGPS.class.getName(), map.getComponent().getClassName());
        clas_imprimir.latitud = "19.4221";
        clas_imprimir.longitud = "-102.0633";
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, null);
    }

    // The number dialog: types the number, confirms it (neutral) or corrects it (positive); then the location
    // permission is granted, the device reports a fix, and the alert on the clock is passed over (negative).
    private void confirmAndPrint(clas_imprimir activity, String typed, int button) throws Exception {
        activity.findViewById(R.id.btnfinalizar).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtBicoConfirm)).setText(typed);
        dialog.getButton(button).performClick();
        idle();
        // Answering with the request's own code and permissions lets clas_imprimir's callback
        // match it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Reported after the grant, and the looper is idled so the listener that receives it runs.
        TestServer.gpsFix(19.4221, -102.0633);
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        ((AlertDialog) alert).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Polls up to 100 × 50 ms, about 5 s, for the receipt to reach the server; on timeout it
        // ends quietly and the caller's assertions fail instead.
        for (int i = 0; i < 100 && server.recibos().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // A short extra wait and idle let the main looper run what the app posted once the send
        // returned.
        Thread.sleep(200);
        idle();
    }

    @Test
    public void loadBoxesAndReceiptPrintedSentAndFinished() throws Exception {
        clas_captura captura = open(clas_captura.class, TextUtil.b("", 132));
        // the orchard's id, read under a hidden key ("") that holds the record's id here (clas_captura.java:77)
        captura.idHuerto = 501;
        select(captura, R.id.spinnerempaque, "Empacadora Purépecha");
        select(captura, R.id.spinnercorte, "Cortadores Unidos de Uruapan");
        select(captura, R.id.spinnertipofruta, "Hass");
        // Typed in lower case; the printout and receipt must carry UJ12345.
        type(captura, R.id.txtplacas, "uj12345");
        type(captura, R.id.txtchofer, "Ramon Diaz");
        captura.findViewById(R.id.btnsiguiente).performClick();
        assertEquals(clas_cajas.class.getName(),
                shadowOf(captura).getNextStartedActivity().getComponent().getClassName());

        clas_cajas cajas = open(clas_cajas.class, TextUtil.b("", 2079));
        type(cajas, R.id.txtcajas1, "40");
        // 40 × 20.5 = 820 plus 10 × 18 = 180 give the 1000.0 weight, and 40 + 10 the 50 boxes,
        // asserted on the receipt.
        type(cajas, R.id.txtpeso1, "20.5");
        type(cajas, R.id.txtcajas2, "10");
        type(cajas, R.id.txtpeso2, "18");
        cajas.findViewById(R.id.btnsiguiente).performClick();
        assertEquals(clas_imprimir.class.getName(),
                shadowOf(cajas).getNextStartedActivity().getComponent().getClassName());

        clas_imprimir imprimir = open(clas_imprimir.class, StringDecoder.decode(136, ""));
        takePosition(imprimir);
        // NEUTRAL confirms the stored number by typing its digits without the B.
        confirmAndPrint(imprimir, "1234567", DialogInterface.BUTTON_NEUTRAL);

        String printed = printer.receivedText();
        // The failure message is the whole printed text, so a mismatch shows what was printed
        // instead.
        assertTrue(printed, printed.contains("RELECO") && printed.contains("12B34567")
                && printed.contains("El Mirador") && printed.contains("UJ12345"));
        assertTrue(printed, printed.contains("QRCODE 400,10,L,4,A,0,\"BICO:12B34567|HUERTA:El Mirador|PLACAS:UJ12345\""));
        assertEquals(1, server.recibos().size());
        ReciboAux sent = server.recibos().get(0);
        assertEquals("12B34567", sent.getBico());
        assertEquals("UJ12345", sent.getPlacas());
        assertEquals(Integer.valueOf(21), sent.getId_empaque());
        // Boxes from both lines added: 40 + 10.
        assertEquals(Integer.valueOf(50), Integer.valueOf(sent.getCajas1() + sent.getCajas2()));
        assertEquals(1000.0, sent.getPesoaproximado(), 0.001);
        // The position set in takePosition, latitude and longitude joined by a space.
        assertEquals("19.4221 -102.0633", sent.getGpsbico());
        assertNotNull(sent.getFechabico());
        DatabaseHelper db = new DatabaseHelper(app);
        // No pending records remain once the server has accepted the receipt.
        assertTrue(!db.hayPendientes());
        db.close();

        imprimir.findViewById(R.id.btnterminar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent main = shadowOf(imprimir).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void plateTypedInLowercaseKeepsTheCursor() {
        clas_captura captura = open(clas_captura.class, TextUtil.b("", 132));
        EditText placas = captura.findViewById(R.id.txtplacas);
        placas.setText("UJ");
        placas.setSelection(2);
        // Each character goes in at the current selection end, as a keyboard would; if the rewrite
        // to capitals reset the cursor to 0, the b would land in front and give BUJ1A instead of
        // UJ1AB.
        placas.getText().insert(placas.getSelectionEnd(), "1");
        placas.getText().insert(placas.getSelectionEnd(), "a");
        placas.getText().insert(placas.getSelectionEnd(), "b");

        assertEquals("UJ1AB", placas.getText().toString());
    }

    @Test
    public void receiptOfTheFirstTypeIsDatedWhenConfirmed() throws Exception {
        captureLoad();
        // the record without a date of issue, as class_bico stores it (""), of the type that onConfirm's first
        // branch takes (clas_imprimir.java:388 compares it with "")
        ContentValues values = new ContentValues();
        values.put("tipo_bico", "");
        values.put("fechabico", "");
        values.put("horabico", "");
        DatabaseHelper db = new DatabaseHelper(app);
        // Written straight to the recibo table by idrecibo.
        db.getWritableDatabase().update("recibo", values, "idrecibo = ?", new String[] {String.valueOf(record)});
        db.close();
        clas_imprimir imprimir = open(clas_imprimir.class, StringDecoder.decode(136, ""));
        takePosition(imprimir);
        imprimir.findViewById(R.id.btnfinalizar).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtBicoConfirm)).setText("1234567");
        // No permission or GPS step here; drainBackground waits for the send queued on the
        // background thread.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        TestServer.drainBackground();

        ReciboAux sent = server.recibos().get(0);
        // Today's date in DatabaseHelper.DATE_FORMAT and a time shaped like 08:10:00 show that the
        // empty date and time were filled at confirmation.
        assertEquals(new SimpleDateFormat(DatabaseHelper.DATE_FORMAT).format(new Date()), sent.getFechabico());
        assertTrue(sent.getHorabico().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void correctedNumberIsStoredAndPrinted() throws Exception {
        captureLoad();
        clas_imprimir imprimir = open(clas_imprimir.class, StringDecoder.decode(136, ""));
        takePosition(imprimir);
        // POSITIVE takes 7654321 as a correction; it must be stored, printed and sent as 76B54321,
        // with the B after the first two digits as in 12B34567.
        confirmAndPrint(imprimir, "7654321", DialogInterface.BUTTON_POSITIVE);

        DatabaseHelper db = new DatabaseHelper(app);
        assertEquals("76B54321", db.getBicoRow(record).getBico());
        db.close();
        assertTrue(printer.receivedText(), printer.receivedText().contains("76B54321"));
        assertEquals("76B54321", server.recibos().get(0).getBico());
    }

    @Test
    public void numberDialogComesBackAfterARotation() {
        captureLoad();
        ActivityController<clas_imprimir> screen = Robolectric.buildActivity(clas_imprimir.class,
                new Intent(app, clas_imprimir.class).putExtra(StringDecoder.decode(136, ""), record)).setup();
        takePosition(screen.get());
        screen.get().findViewById(R.id.btnfinalizar).performClick();
        idle();
        // recreate destroys and rebuilds the activity; from here screen.get() returns the new
        // instance.
        screen.recreate();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rebuilt dialog must still show the stored number.
        assertEquals("12B34567", ((TextView) dialog.findViewById(R.id.txtBicoActual)).getText().toString());
        ((EditText) dialog.findViewById(R.id.txtBicoConfirm)).setText("1234567");
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Confirming on the rebuilt dialog must reach the permission request of the new activity.
        assertNotNull(shadowOf(screen.get()).getLastRequestedPermission());
    }

    @Test
    public void switchedOffPrinterStillSendsTheRecord() throws Exception {
        captureLoad();
        // Bluetooth off on the default adapter, before the print screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        clas_imprimir imprimir = open(clas_imprimir.class, StringDecoder.decode(136, ""));
        takePosition(imprimir);
        confirmAndPrint(imprimir, "1234567", DialogInterface.BUTTON_NEUTRAL);

        assertEquals(0, printer.received().length);
        assertEquals("12B34567", server.recibos().get(0).getBico());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.recibo_sin_impresora)));
    }

    @Test
    public void noPrintingWithoutPosition() {
        captureLoad();
        // an outside-polygon permit for the orchard, open-ended (a start date and no end date)
        new DatabaseHelper(app).saveDocumenta(new Gson().fromJson("{idMunicipio:102,solicitudes:[{type:0,"
                + "reference:501,fechaInicio:'Dec 1, 2026 12:00:00 AM'}]}", DocumentaDentroPoligResult.class));
        clas_imprimir imprimir = open(clas_imprimir.class, StringDecoder.decode(136, ""));
        // No takePosition here, so the finish button must start getGPS instead of the number
        // dialog.
        imprimir.findViewById(R.id.btnfinalizar).performClick();
        idle();

        Intent next = shadowOf(imprimir).getNextStartedActivity();
        assertEquals(getGPS.class.getName(), next.getComponent().getClassName());
        // No dialog has been shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, printer.received().length);
        assertTrue(server.recibos().isEmpty());
    }
}
