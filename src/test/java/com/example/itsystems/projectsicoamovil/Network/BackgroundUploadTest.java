package com.example.itsystems.projectsicoamovil.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.ConnectivityReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.RetryJobReceiver;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.NetworkSchedulerService;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;
import com.example.itsystems.projectsicoamovil.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.notification.AppConfig;
import server.IcoaServer;

// The background upload as far as it runs: each step stops where a hidden name gives the platform "" (see the notes).
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadTest {
    private Application app;
    private IcoaServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new IcoaServer().start(Uri.parse(app.getString(R.string.server_base_url)).getPort());
        // a document left pending while offline, with the settings of the last catalog download
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertParametros(true, ":", "|", "RELECO", "B", false, false, false, true, false);
        db.saveRecord("B1234567", "16102000000501", 1, 1, 7, "19.422 -102.063", "10:00", 501, 7, "P", "01/02/2025",
                0, "ABC123", "Juan Perez", "1234567", null, null, null, null, 0);
        db.close();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void connectivityReportedWhileARecordIsPending() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkSchedulerService job = Robolectric.buildService(NetworkSchedulerService.class).create().get();
        assertTrue(job.onStartJob(null));
        BroadcastReceiver receiver = connectivityReceiver();

        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        drainBackground();

        // NetworkChecker asks getSystemService for the connectivity service under a hidden name and gets null
        // (NetworkChecker.java:55-56): the probe ends before its request and SyncService is never queued
        assertTrue(server.requests().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(new DatabaseHelper(app).hayPendientes());

        job.onStopJob(null);
        assertNull(connectivityReceiverOrNull());
    }

    @Test
    public void queuedUploadAndItsRetryEndAtTheNotificationHelper() {
        SyncService.enqueueWork(app, new Intent(app, SyncService.class));
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), work.getComponent().getClassName());

        // NotificationHelper asks getSystemService for the notification service under a hidden name and gets
        // null (NotificationHelper.java:40-41, NPE at :33): SyncService's notifier and RetryJobReceiver fail first
        assertThrows(NullPointerException.class, () -> Robolectric.buildService(SyncService.class, work).create());
        assertThrows(NullPointerException.class, () -> new RetryJobReceiver().onReceive(app,
                new Intent(app, RetryJobReceiver.class).setAction("")));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(server.recibos().isEmpty());
        assertTrue(new DatabaseHelper(app).hayPendientes());
    }

    private BroadcastReceiver connectivityReceiver() {
        BroadcastReceiver receiver = connectivityReceiverOrNull();
        assertTrue(receiver instanceof ConnectivityReceiver);
        return receiver;
    }

    private BroadcastReceiver connectivityReceiverOrNull() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof ConnectivityReceiver) {
                return wrapper.getBroadcastReceiver();
            }
        }
        return null;
    }

    // waits for the network checks queued on the app's background thread, then runs what they posted
    private static void drainBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppConfig.get().backgroundExecutor().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
