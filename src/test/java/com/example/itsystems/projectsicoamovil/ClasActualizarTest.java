/*
 * Drives the clas_actualizar update screen under Robolectric against a local IcoaServer. setUp
 * stores the inspector's JLSV and REST session, diverts AsyncTask work into the background list
 * instead of running it, and opens the screen with the extras it reads. A test goes online, takes
 * a position through getGPS, picks a spinner entry and presses update. runUntil then alternates
 * idling the main looper with running the diverted tasks, so a test can stop between steps and
 * change the tables mid-update. Results are read from the server's request log, the local table
 * counts, and the screen's widgets and toasts.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.IcoaServer;
import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ClasActualizarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runnables diverted from the AsyncTask executor in setUp, kept in order. They run only inside
     * runUntil with tasks true, which is what lets a test act between one task and the next.
     */
    private final List<Runnable> background = new ArrayList<>();
    private IcoaServer server;
    private clas_actualizar activity;

    @Before
    public void setUp() throws Exception {
        // The server is started before the session is set up, because restSession points the REST
        // client at it. tearDown stops it after each test.
        server = TestServer.start();
        // What log in and the welcome screen's update left: the JLSV assigned to the inspector and the REST session.
        // The screen asks the catalogs of the municipality by the chosen JLSV's id, so the JLSV here has the id of
        // Uruapan (102).
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertJlsvFisica(7, 102, "JLSV Uruapan");
        db.close();
        TestServer.restSession(server, "lmendez", "aguacate7");
        // The executor has to be replaced before buildActivity. A task the screen starts while
        // being created would otherwise not land in the list.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // The extras as UiUpdateTask puts them (caseId, inspectorId, password, username, inspectorRecordId,
        // sessionKey), under the keys the decoder stand-in gives.
        Intent intent = new Intent(app, clas_actualizar.class)
                .putExtra(StringDecoder.decode(69, ""), 102).putExtra(StringDecoder.decode(-79, ""), 7)
                .putExtra(StringDecoder.decode(86, ""), "aguacate7").putExtra(StringDecoder.decode(5, ""), "lmendez")
                .putExtra(StringDecoder.decode(4, ""), 1).putExtra(StringDecoder.decode(14, ""), "k1");
        // setup() runs create, start and resume, so views and spinnerAsignadas exist before any
        // click.
        activity = Robolectric.buildActivity(clas_actualizar.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.stop(server);
    }

    // The online check asks the connectivity service by a hidden name (the stand-in gives "",
    // clas_actualizar.hayConexion); the device serves it under that name here.
    private void online() {
        // The screen's online check reads the connectivity service under a name other than the
        // platform one. Tests that skip this call are treated as offline by that check.
        TestServer.serveUnderHiddenName(activity, Context.CONNECTIVITY_SERVICE);
    }

    // The inspector takes the position on the map: getGPS writes it into the screen's fields and returns.
    private void takePosition() {
        // The GPS button starts getGPS. The next lines check that this is the activity started.
        activity.findViewById(R.id.btngps).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(getGPS.class.getName(), map.getComponent().getClassName());
        // getGPS is not run. The static fields it would fill are written directly, then an OK
        // result is delivered. The screen joins them with a space into txtgps, as the assertion
        // below shows.
        clas_actualizar.latitud = "19.4215";
        clas_actualizar.longitud = "-102.0635";
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, null);
        assertEquals("19.4215 -102.0635", ((TextView) activity.findViewById(R.id.txtgps)).getText().toString());
    }

    // A document's orchard left in the local tables.
    private static void insertHuerta(DatabaseHelper db) {
        ContentValues huerta = new ContentValues();
        huerta.put("id", 501);
        db.getWritableDatabase().insert("huerta", null, huerta);
    }

    private void update(int jlsv) {
        // Position 0 is the entry with no JLSV chosen: noJlsvChosenDownloadsNothing shows it sends
        // nothing. Position 1 is the JLSV stored in setUp.
        activity.spinnerAsignadas.setSelection(jlsv);
        activity.findViewById(R.id.Btn_Actualizar).performClick();
    }

    // Idles the main looper, and runs what went to the AsyncTask executor when asked, until the condition holds.
    private void runUntil(boolean tasks, BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. A condition that never holds fails at
        // the assertion instead of hanging the run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Each task is removed before it runs, and the looper is idled after it. What its
            // completion posts to the main thread is handled, and any task that queues is run in
            // the same round.
            while (tasks && !background.isEmpty()) {
                background.remove(0).run();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The final check fails the test if the loop ran out of rounds before the condition held.
        assertTrue(done.getAsBoolean());
    }

    private boolean requested(String path) {
        for (String request : server.requests()) {
            // Requests are logged as method then path, so a prefix match ignores the query string.
            if (request.startsWith("GET /" + path)) return true;
        }
        return false;
    }

    @Test
    public void updateFillsTheCatalogsOfTheMunicipalityAndShowsTheMatchingCount() throws Exception {
        online();
        takePosition();
        update(1);
        // With tasks true, every queued step runs until the progress dialog closes at the end of
        // the update.
        runUntil(true, () -> !activity.progressDialog.isShowing());

        // municipio=102 is the id of the JLSV chosen in the spinner (setUp's 102), not the
        // inspector id 7.
        assertTrue(server.requests().contains("GET /catalogo/count?municipio=102"));
        // the packers are asked with the user and password in the body, not in the address
        assertTrue(server.requests().contains("POST /catalogo/empaques"));
        DatabaseHelper db = new DatabaseHelper(app);
        assertEquals(2, db.getInspectoresCount());
        assertEquals(2, db.getHuertosAptosCount());
        assertEquals(3, db.getEmpaquesCount());
        assertEquals(4, db.getRelecoCount());
        assertEquals("[poligonos_102.txt]", db.getImagenes().toString());
        assertFalse(db.getDateText().isEmpty());
        db.close();
        TextView count = activity.findViewById(R.id.txtinsertados);
        // The count is shown and the update marked finished only when the server's count matched
        // the local table. The next test shows it stays GONE on a mismatch.
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtactfinalizada).getVisibility());
        // After a successful update the button stays disabled, so the same update is not run
        // twice.
        assertFalse(activity.findViewById(R.id.Btn_Actualizar).isEnabled());
        assertFalse(ShadowToast.showedToast(app.getString(R.string.integirdad_datos_error)));

        // Comenzar: flag, data and cached file are there; the permission it checks has a hidden name (""), so it
        // asks for it instead of opening StartOpts
        activity.findViewById(R.id.Btn_Comenzar).performClick();
        assertArrayEquals(new String[]{""}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void countThatDiffersFromTheLocalTableKeepsTheUpdateOpen() throws Exception {
        online();
        takePosition();
        update(1);
        // the catalogs are written; the count task (after the file download) waits for the executor
        runUntil(false, () -> requested("catalogo/settings") && background.size() == 2);
        // a packer row lost before the count
        DatabaseHelper db = new DatabaseHelper(app);
        // This removes one of the three packers the server sent (the first test counts 3). The
        // local count becomes 2, and the integrity check sees a difference.
        db.getWritableDatabase().delete("empaque", "id = ?", new String[]{"23"});
        runUntil(true, () -> !activity.progressDialog.isShowing());

        assertEquals(app.getString(R.string.integirdad_datos_error), ShadowToast.getTextOfLatestToast());
        // A failed check leaves the date text empty.
        assertEquals("", db.getDateText());
        db.close();
        assertEquals(View.GONE, activity.findViewById(R.id.txtinsertados).getVisibility());
        // The update button is enabled again, so the inspector can retry.
        assertTrue(activity.findViewById(R.id.Btn_Actualizar).isEnabled());
        // the flag is down: Comenzar stops at it
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.Btn_Comenzar).performClick();
        // Exactly one new toast and no permission request: Comenzar stops at the lowered flag
        // before reaching the permission check.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void noJlsvChosenDownloadsNothing() {
        // No online() or position is set here. The JLSV choice is checked first: one toast, no
        // dialog and no request.
        update(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
        // progressDialog stays null until a download starts, so null means the update never began.
        assertNull(activity.progressDialog);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void pendingDocumentsAreHandedToSyncServiceInsteadOfUpdating() {
        DatabaseHelper db = new DatabaseHelper(app);
        // An orchard row and a recibo carrying a bico count as a pending document. The update then
        // starts SyncService and downloads nothing.
        insertHuerta(db);
        ContentValues recibo = new ContentValues();
        recibo.put("bico", "B102000147");
        db.getWritableDatabase().insert("recibo", null, recibo);
        online();
        takePosition();
        update(1);

        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(activity.progressDialog);
        // Still 1, the orchard inserted above: the local tables were not touched.
        assertEquals(1, db.getHuertosAptosCount());
        db.close();
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void changeMunicipalityWipesTheDataAndReturnsToLogIn() {
        DatabaseHelper db = new DatabaseHelper(app);
        insertHuerta(db);
        activity.findViewById(R.id.Btn_CambiarMuni).performClick();
        // Only the dialog's positive button triggers the wipe and the return to log in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, db.getHuertosAptosCount());
        db.close();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to a screen whose
        // data were wiped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(activity.isFinishing());
    }
}
