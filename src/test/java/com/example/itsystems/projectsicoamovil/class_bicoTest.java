/*
 * Tests the work menu, StartOpts, and the record screen class_bico against a database that setUp
 * seeds with parameter, inspector, municipality, orchard, packer, harvester and fruit type rows.
 * The helpers chain the steps a record takes. openBico opens class_bico through the menu's date
 * dialog, and bicoWithCard enters a code and a card. takePosition answers the getGPS request
 * through class_bico's static latitud and longitud, and cancel confirms a reason in the
 * cancellation dialog. The tests then read the recibo and cancelacion tables directly.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;

import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

// Work menu and harvest record. Hidden strings: the extras are all keyed "" (the menu's last value, the session
// key, is the only one there); BicoTextWatcher's prefix tests compare with "" (every code puts the screen in
// online mode, and its 7-character branch, which keeps the code as idPersona, is skipped).
@RunWith(RobolectricTestRunner.class)
public class class_bicoTest {
    /**
     * Seven characters long, the length of the watcher branch that bicoWithCard imitates by
     * setting idPersona.
     */
    private static final String CODE = "1234567";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * openBico replaces this on every call. cancelDialogComesBackWithTheScreen uses it to save the
     * screen's state and to reuse its Intent.
     */
    private ActivityController<class_bico> screen;

    @Before
    public void setUp() {
        // Catalog rows of the data file, stored as the catalog download stores them; digital cards enabled.
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertParametros(true, ":", "|", "RELECO", "B", false, false, false, true, true);
        // Inspector id 7 is the value recordRegisteredFromTheMenu expects in recibo.idpfa.
        db.insertInspector(7, "Laura Méndez Ruiz", 102, "lmendez", "aguacate7", 1);
        db.insertMunicipio(102, "Uruapan", "102");
        // Orchard 501 has codigo 16102000000501. The card entered in bicoWithCard must begin with
        // this code, and recibo.idhuerta is expected to be 501.
        db.insertHuertas(Collections.singletonList(new Gson().fromJson("{idHuerta:501,nombre:'El Mirador',"
                + "idMunicipio:102,idPredio:9001,codigo:'16102000000501',hectareas:12.5}", Huertas.class)));
        db.insertEmpaque(21, "Empacadora Purépecha", "true");
        db.insertCosechadora(31, "Cosechas Hernández S.A. de C.V.", "16");
        db.insertTipoFruta(1, "Hass");
        db.close();
    }

    private void idle() {
        // Runs all work queued on the main looper, so whatever the screen posts after a click or
        // text change is done before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StartOpts menu() {
        return Robolectric.buildActivity(StartOpts.class,
                new Intent(app, StartOpts.class).putExtra("", "session")).setup().get();
    }

    // Menu -> BICO after the date dialog.
    private class_bico openBico() {
        StartOpts menu = menu();
        menu.toBico(null);
        // toBico shows a date dialog first, and here its negative button is what starts
        // class_bico. idle lets that start happen before the Intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The controller is built from the Intent the menu started, so class_bico receives the
        // menu's extras.
        screen = Robolectric.buildActivity(class_bico.class, shadowOf(menu).getNextStartedActivity()).setup();
        return screen.get();
    }

    // The code typed; the card read (14 characters stay, the rest is the number).
    private class_bico bicoWithCard() {
        class_bico bico = openBico();
        bico.txtBico.setText(CODE);
        // 1610200000050107 splits into 16102000000501, the orchard's codigo, and 07, the card
        // number. After the split the field is locked.
        bico.txtTarjeta.setText("1610200000050107");
        idle();
        assertEquals("16102000000501", bico.txtTarjeta.getText().toString());
        assertEquals("07", bico.tvTarjeta.getText().toString());
        assertFalse(bico.txtTarjeta.isEnabled());
        // What BicoTextWatcher's 7-character branch sets (skipped, see above)
        bico.idPersona = CODE;
        return bico;
    }

    // The map screen (getGPS) hands a position back.
    private void takePosition(class_bico bico) {
        Intent gps = shadowOf(bico).getNextStartedActivity();
        assertEquals(getGPS.class.getName(), gps.getComponent().getClassName());
        // These are set before receiveResult because the screen takes the position from
        // class_bico's static fields. The result Intent passed here is null.
        class_bico.latitud = "19.422";
        class_bico.longitud = "-102.064";
        shadowOf(bico).receiveResult(gps, android.app.Activity.RESULT_OK, null);
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions("");
        // The permission alone is not enough: the GPS provider must also be on before
        // SiguienteBico gets past the location step.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    // The cancellation dialog: a reason chosen and confirmed.
    private void cancel() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.spCancelBicoEmpaque)).setSelection(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Cursor query(String sql) {
        // Opens a new helper on the same database the screen writes to. moveToFirst fails the test
        // when the query returns no row.
        Cursor c = new DatabaseHelper(app).getReadableDatabase().rawQuery(sql, null);
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void menuOpensItsScreens() {
        StartOpts menu = menu();
        menu.toSustitucionReleco(null);
        // getNextStartedActivity removes the Intent it returns, so each check sees only the screen
        // the call just before it opened.
        assertEquals(CorregirReco.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.toDescargaIndividual(null);
        assertEquals(DownloadsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.toMap(null);
        assertEquals(VerificarOrtofoto.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.toBack(null);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void recordRegisteredFromTheMenu() {
        class_bico bico = bicoWithCard();
        bico.modoOnline = false; // also set by the skipped branch

        // No position yet: the map screen is opened and hands one back.
        bico.SiguienteBico(null);
        takePosition(bico);

        // Next: the location permission is asked, granted, and one GPS fix is taken.
        bico.SiguienteBico(null);
        // The permission asked for has the empty name too, the same one grantLocation grants.
        assertEquals("", shadowOf(bico).getLastRequestedPermission().requestedPermissions[0]);
        grantLocation();
        // On the third call, with the permission and provider on, the screen waits for a single
        // fix. gpsFix supplies it and idle delivers it.
        bico.SiguienteBico(null);
        TestServer.gpsFix(19.422, -102.064);
        idle();

        Intent info = shadowOf(bico).getNextStartedActivity();
        assertEquals(clas_info.class.getName(), info.getComponent().getClassName());
        assertTrue(bico.isFinishing());
        // One recibo row is expected. It holds the typed code, the 14-character card code, orchard
        // 501 and inspector 7 from setUp, and the position as latitude and longitude joined by a
        // space. It also holds estado A and today's date.
        Cursor c = query("SELECT bico, sagarpa, idhuerta, idpfa, gpsllegada, estado, fechallegada FROM recibo");
        assertEquals(CODE, c.getString(0));
        assertEquals("16102000000501", c.getString(1));
        assertEquals(501, c.getInt(2));
        assertEquals(7, c.getInt(3));
        assertEquals("19.422 -102.064", c.getString(4));
        assertEquals("A", c.getString(5));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), c.getString(6));
        c.close();
    }

    @Test
    public void cardOfFourteenCharactersGoesOn() {
        class_bico bico = openBico();
        // Exactly 14 characters, so the field keeps them all and no card number is split off.
        bico.txtTarjeta.setText("16102000000501");
        idle();
        bico.txtBico.setText(CODE);
        bico.idPersona = CODE; // as in bicoWithCard
        bico.modoOnline = false;

        // no card number (tvTarjeta stays empty): the record goes on to the map screen
        bico.SiguienteBico(null);
        assertEquals(getGPS.class.getName(), shadowOf(bico).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortCardRefused() {
        class_bico bico = openBico();
        // Seven characters is shorter than a code, and the watcher clears the field.
        bico.txtTarjeta.setText("1610200");
        idle();
        assertEquals("", bico.txtTarjeta.getText().toString());
    }

    @Test
    public void cancelledWithReason() {
        class_bico bico = bicoWithCard();
        // In online mode SiguienteBico opens the cancellation dialog instead of recording the
        // arrival, unlike recordRegisteredFromTheMenu.
        assertTrue(bico.modoOnline);

        bico.SiguienteBico(null);
        idle();
        cancel();

        // 21, 31 and 1 are the packer, harvester and fruit type rows that setUp inserts, the only
        // row of each.
        Cursor c = query("SELECT id_empaque, id_cosechadora, id_tipofruta FROM cancelacion");
        assertEquals(21, c.getInt(0));
        assertEquals(31, c.getInt(1));
        assertEquals(1, c.getInt(2));
        c.close();
        // no position yet: the map screen is opened for it
        assertEquals(getGPS.class.getName(), shadowOf(bico).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bico.isFinishing());
    }

    // The screen created again from its saved state (its rotation stops first at the location manager's hidden
    // name, class_bico.java:900).
    @Test
    public void cancelDialogComesBackWithTheScreen() {
        bicoWithCard().SiguienteBico(null);
        idle();
        Bundle state = new Bundle();
        // saving the state and then calling setup(state) recreates the screen as a configuration
        // change would. The dialog must be shown again with its spinners filled from the database.
        screen.saveInstanceState(state);
        Robolectric.buildActivity(class_bico.class, screen.getIntent()).setup(state);

        Spinner packers = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.spCancelBicoEmpaque);
        assertEquals("Empacadora Purépecha", packers.getItemAtPosition(1));
    }

    @Test
    public void cancellationNamesTheRecordItCancels() {
        // bicoRecord stores an earlier recibo with estado F and returns its id. The cancellation
        // must point to the next id, earlier + 1, the record this test creates with CODE, and not
        // to the earlier one.
        int earlier = TestServer.bicoRecord(new DatabaseHelper(app), "F");
        class_bico bico = bicoWithCard();
        // Location updates start before any click. With takePosition's position and gpsFix's fix,
        // the screen already has both when SiguienteBico runs.
        bico.startGpsService(1, 0);
        takePosition(bico);
        grantLocation();
        TestServer.gpsFix(19.422, -102.064);

        bico.SiguienteBico(null);
        idle();
        cancel();

        Cursor c = query("SELECT c.idrecibo, r.bico FROM cancelacion c JOIN recibo r ON r.idrecibo = c.idrecibo");
        assertEquals(earlier + 1, c.getInt(0));
        assertEquals(CODE, c.getString(1));
        c.close();
    }
}
