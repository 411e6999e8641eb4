/*
 * Runs the background upload of a document saved offline. setUp stores parameters, an evidence
 * type and a pending document with a real photo file. connectivityReported starts
 * NetworkSchedulerService's job, reports a network, lets the probe run, and returns the
 * SyncService intent it queued, or null. runSyncService runs that service until it stops itself,
 * and deliverProgress hands the captured progress broadcasts to SyncProgressReceiver. The tests
 * cover a successful upload, a failure retried from the error notification, and a parameter set
 * that blocks upload on mobile networks.
 */
package com.example.itsystems.projectsicoamovil.Network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.RetryJobReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.SyncProgressReceiver;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.NetworkSchedulerService;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;
import com.example.itsystems.projectsicoamovil.R;
import com.example.itsystems.projectsicoamovil.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import camera.CameraSource;
import server.IcoaServer;

// The background upload: NetworkSchedulerService's job, its ConnectivityReceiver and probe, SyncService, the
// notifications and RetryJobReceiver, each step driven past the hidden strings it meets (noted where it is done).
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadTest {
    private Application app;
    private IcoaServer server;
    private int port;
    private DatabaseHelper db;
    private File photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // on the setting's port: NetworkChecker probes probe_url there
        port = Uri.parse(app.getString(R.string.server_base_url)).getPort();
        server = new IcoaServer().start(port);
        // with the Basic header (without it, as connectWithoutAuthHeader builds it for log in, POST bico is 401)
        TestServer.restSession(server, "lmendez", "aguacate7");
        // a document left pending while offline, with a photo, and the settings of the last catalog download
        db = new DatabaseHelper(app);
        db.insertParametros(true, ":", "|", "RELECO", "B", false, false, false, true, false);
        db.insertEvidencia(1, "Frente del camión", "Placas visibles", true, false, false, false, 0, 0, 0,
                false, false);
        db.saveRecord("B1234567", "16102000000501", 1, 1, 7, "19.422 -102.063", "10:00", 501, 7, "P", "01/02/2025",
                0, "ABC123", "Juan Perez", "1234567", null, null, null, null, 0);
        int idRecibo = db.lastInsertId();
        db.saveImagen(idRecibo, 1, "frente.jpg");
        photo = new File(db.getEvidencias(app, idRecibo).get(0).getImagenPath(app));
        // takePicture writes the bytes that the server must receive intact.
        new CameraSource().takePicture(photo);
    }

    @After
    public void tearDown() throws Exception {
        TestServer.stop(server);
        db.close();
    }

    private void network(int type) {
        // A connected network of the given type, whether mobile or wifi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    // The job is started and the network comes back: NetworkSchedulerService registers its ConnectivityReceiver for
    // a hidden action ("", NetworkSchedulerService.java:161), so the system's report comes with that action.
    // The probe runs on the app's background thread and reports on the main thread; the work it queues is returned.
    private Intent connectivityReported() throws Exception {
        TestServer.serveUnderHiddenName(app, Context.CONNECTIVITY_SERVICE);
        NetworkSchedulerService job = Robolectric.buildService(NetworkSchedulerService.class).create().get();
        // onStartJob returns true, meaning the job keeps working after it returns.
        assertTrue(job.onStartJob(null));
        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();
        // The probe's work is drained from the background thread before the job is stopped, so its
        // queued service is already recorded.
        TestServer.drainBackground();
        job.onStopJob(null);
        return shadowOf(app).getNextStartedService();
    }

    // The system starts the queued SyncService, which works on its own thread and stops itself.
    private void runSyncService(Intent work) throws Exception {
        assertEquals(SyncService.class.getName(), work.getComponent().getClassName());
        TestServer.serveUnderHiddenName(app, Context.NOTIFICATION_SERVICE);
        Service sync = Robolectric.buildService(SyncService.class, work).create().startCommand(0, 1).get();
        // Up to 1000 polls of 10 ms, about ten seconds, before asserting that the service stopped
        // itself.
        for (int i = 0; i < 1000 && !shadowOf(sync).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(sync).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The broadcasts the upload sent to SyncProgressReceiver (explicit, to a receiver the manifest declares without
    // a filter), delivered as the system does.
    private int deliverProgress() {
        int delivered = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(SyncProgressReceiver.class.getName())) {
                new SyncProgressReceiver().onReceive(app, intent);
                delivered++;
            }
        }
        // Cleared so a later call counts only broadcasts sent after this one.
        shadowOf(app).clearBroadcastIntents();
        return delivered;
    }

    @Test
    public void pendingRecordIsUploadedWhenConnectivityIsReported() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        runSyncService(connectivityReported());

        // The probe comes first, then the document, the evidence check, and last the file.
        assertEquals("[GET /generate_204, POST /bico, POST /checkEvidencias, POST /evidencia]",
                server.requests().toString());
        assertEquals("B1234567", server.recibos().get(0).getBico());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.evidencias().get("frente.jpg"));
        // A successful upload clears the pending state.
        assertFalse(db.hayPendientes());
        // started, the evidence file's progress, 100 %: every action SyncNotifier sets is hidden (""), and
        // SyncProgressReceiver takes each for its first, cancel (SyncProgressReceiver.java:45), so no progress or
        // done notification is shown
        assertTrue(deliverProgress() >= 3);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void failedUploadIsRetriedFromTheErrorNotification() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Intent work = connectivityReported();
        // Stopped after the probe queued the work, so the probe passes and the upload fails.
        server.stop();
        runSyncService(work);

        assertTrue(db.hayPendientes());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The error notification has id 2. Its first action is the retry button.
        Notification error = shadowOf(notifications).getNotification(2);
        assertEquals(app.getString(R.string.error_upload_failed), shadowOf(error).getContentTitle());
        assertEquals(app.getString(R.string.btn_retry_not), error.actions[0].title);
        Intent retry = shadowOf(error.actions[0].actionIntent).getSavedIntent();

        // Retry tapped once the server is back
        server = new IcoaServer().start(port);
        new RetryJobReceiver().onReceive(app, retry);
        // Receiving the retry cancels the error notification before starting the work again.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        runSyncService(shadowOf(app).getNextStartedService());

        assertEquals("B1234567", server.recibos().get(0).getBico());
        assertFalse(db.hayPendientes());
    }

    @Test
    public void wifiOnlyDoesNotUploadOverAMobileNetwork() throws Exception {
        // Differs from setUp's row only in the sixth argument. With it, a mobile network still
        // gets the probe, but no SyncService is queued.
        db.insertParametros(true, ":", "|", "RELECO", "B", true, false, false, true, false);
        network(ConnectivityManager.TYPE_MOBILE);

        // Null means no service was started, and the document stays pending.
        assertNull(connectivityReported());
        assertEquals("[GET /generate_204]", server.requests().toString());
        assertTrue(db.hayPendientes());
    }
}
