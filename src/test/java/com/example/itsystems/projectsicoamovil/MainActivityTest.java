/*
 * Tests MainActivity's log in against the local IcoaServer, reached through a client that sends no
 * Authorization header. logIn fills both fields, taps Entrar and waits until the button is enabled
 * again, which marks the end of the attempt. A good password opens claas_bienvenido, stores the
 * credentials in AppConfig and schedules one job. A wrong one shows the server's message. An empty
 * one is refused before any request.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api2.AppConfig;
import server.IcoaServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private IcoaServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Log in runs before any session exists, so the client is built without the Basic header.
        TestServer.connectWithoutAuthHeader(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.stop(server);
    }

    private void logIn(String user, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.TxtUsuario)).setText(user);
        ((EditText) activity.findViewById(R.id.TxtPassword)).setText(password);
        activity.findViewById(R.id.Btn_Entrar).performClick();
        // Entrar is disabled while the attempt runs, so enabled again means it has finished,
        // whatever the outcome.
        TestServer.waitUntil(() -> activity.findViewById(R.id.Btn_Entrar).isEnabled());
    }

    @Test
    public void inspectorLogsInAndReachesTheWelcomeScreen() throws Exception {
        logIn("lmendez", "aguacate7");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(claas_bienvenido.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().contains("POST /iniciarSesion"));
        assertTrue(activity.isFinishing());
        // the credentials are kept where app.api2.AppConfig reads them back
        AppConfig config = AppConfig.getInstance();
        // AppConfig is a singleton. init with the activity makes it read the stored credentials.
        config.init(activity);
        assertEquals("lmendez", config.getUser());
        assertEquals("aguacate7", config.getPassword());
        // a later init without a context reads through the one it keeps
        config.init(null);
        assertEquals("lmendez", config.getUser());
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A successful log in leaves exactly one pending job.
        assertEquals(1, scheduler.getAllPendingJobs().size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        logIn("lmendez", "otra");

        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.requests().contains("POST /iniciarSesion"));
    }

    @Test
    public void emptyPasswordAsksForItWithoutCallingTheServer() throws Exception {
        logIn("lmendez", "");

        assertEquals(activity.getString(R.string.login_campos_vacios), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty request log proves that the check for empty fields comes before any network
        // call.
        assertTrue(server.requests().isEmpty());
    }
}
