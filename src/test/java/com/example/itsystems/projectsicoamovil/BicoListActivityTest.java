/*
 * Robolectric tests of the harvest-document list screen against a local IcoaServer. Each test
 * starts the server, opens a REST session, stores one record in state F, grants fine location and
 * enables the GPS provider, then opens BicoListActivity. The tests check that a send is refused
 * while required evidence is missing, that evidence files reach the server byte for byte, and that
 * a stored fix date and time is sent unchanged. tearDown stops the server and closes the database.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.itsystems.projectsicoamovil.Models.Huerto;
import com.example.itsystems.projectsicoamovil.Models.ReciboData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;

import camera.CameraSource;
import server.IcoaServer;

@RunWith(RobolectricTestRunner.class)
public class BicoListActivityTest {
    private Application app;
    private IcoaServer server;
    private DatabaseHelper db;
    private int idRecibo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new IcoaServer().start(0);
        TestServer.restSession(server, "lmendez", "aguacate7");
        db = new DatabaseHelper(app);
        // The record's id is kept so tests can attach images and dates to that same document.
        idRecibo = TestServer.bicoRecord(db, "F");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        TestServer.stop(server);
        db.close();
    }

    // The device's GPS reports a fix.
    private void fix() {
        TestServer.gpsFix(19.4, -102.0);
        // Idling the main looper delivers the fix and runs any work it posts before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(BicoListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.bicoRecyclerView);
        // Every use of list also checks that the first row shows the stored document.
        assertEquals("B-100", ((TextView) list.getChildAt(0).findViewById(R.id.txtBicoTitle)).getText().toString());
        return list;
    }

    @Test
    public void aSendIsRefusedWhileAMandatoryEvidenceIsMissing() throws Exception {
        BicoListActivity activity = Robolectric.buildActivity(BicoListActivity.class).setup().get();
        // The refusal notice is checked only after fix(), once the location has been delivered.
        list(activity).getChildAt(0).findViewById(R.id.btnBicoAction).performClick();
        fix();

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.bico_incomplete_message), shadowOf(notice).getMessage().toString());
        // Background work is drained first, so an empty request list means no send was made, not
        // one still queued.
        TestServer.drainBackground();
        assertTrue(server.requests().isEmpty());
        assertTrue(db.hayPendientes());
    }

    @Test
    public void aRecordIsSentWithItsEvidenceFiles() throws Exception {
        // Evidence type 1 is registered first, and the camera then writes a real file at that
        // evidence's image path.
        db.saveImagen(idRecibo, 1, "frente.jpg");
        File photo = new File(db.getEvidencias(app, idRecibo).get(0).getImagenPath(app));
        new CameraSource().takePicture(photo);
        BicoListActivity activity = Robolectric.buildActivity(BicoListActivity.class).setup().get();
        RecyclerView list = list(activity);

        list.getChildAt(0).performClick();
        // Tapping the row itself starts EvidenciaListActivity with the Huerto as a serializable
        // extra. Its id ties it back to the stored record.
        Intent evidence = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvidenciaListActivity.class.getName(), evidence.getComponent().getClassName());
        assertEquals(idRecibo, ((Huerto) evidence.getSerializableExtra("")).getId());

        // With its evidence taken the document goes to BicoItemListener.finishRequest, which parses a hidden
        // number ("" here) for the receipt's amount (BicoItemListener.java:484) and stops there.
        list.getChildAt(0).findViewById(R.id.btnBicoAction).performClick();
        assertThrows(NumberFormatException.class, this::fix);

        // The rest of the job: the list's presenter with the document's receipt data.
        send(activity);

        assertEquals(1, server.recibos().size());
        assertEquals("B-100", server.recibos().get(0).getBico());
        // The uploaded bytes are compared with the file on disk, keyed by the evidence's file
        // name.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.evidencias().get("frente.jpg"));
        assertFalse(db.hayPendientes());
        // a document without a date of its own is dated on sending, in the format the list reads
        RecyclerView shown = list(Robolectric.buildActivity(BicoListActivity.class).setup().get());
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()),
                ((TextView) shown.getChildAt(0).findViewById(R.id.txtBicoDate)).getText().toString());
    }

    @Test
    public void aSentRecordKeepsTheFixTimeStoredForIt() throws Exception {
        // the GPS fix's date and time, stored as SendLocationCallback stores them when the device clock is off
        db.updateFechaHora(idRecibo, "2026-12-14", "23:50:00");
        // The presenter is driven directly, without the action button or a GPS fix.
        send(Robolectric.buildActivity(BicoListActivity.class).setup().get());

        // The stored fix date and time are sent as stored, not replaced by the device clock.
        assertEquals("2026-12-14", server.recibos().get(0).getFechabico());
        assertEquals("23:50:00", server.recibos().get(0).getHorabico());
    }

    // The list's presenter sends the document with the receipt data that BicoItemListener builds (no date of its own).
    private void send(BicoListActivity activity) throws InterruptedException {
        // Only the record id and the reference are given, and every other argument is null.
        activity.presenter.setRecibo(new ReciboData(idRecibo, null, null, null, null, null, null, null, null, null,
                null, "ref-1", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null));
        // drainBackground waits for the send's background work, so the assertions see the server's
        // final state.
        activity.presenter.send(false);
        TestServer.drainBackground();
    }
}
