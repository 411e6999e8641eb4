/*
 * Tests the welcome screen, claas_bienvenido, reached through a real login against a TestServer
 * started for each test. setUp types into MainActivity's fields, clicks its button and waits for
 * the login screen to finish. It then builds the welcome screen from the Intent that login
 * started, so each test begins with a session; tearDown stops the server. One test prepares the
 * catalogs and file the start button needs and expects StartOpts. The other runs startSync and
 * expects a new POST /iniciarSesion and the clas_actualizar screen.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.Arrays;

import app.date.FileCache;
import server.IcoaServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private IcoaServer server;
    private claas_bienvenido welcome;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TestServer.connectWithoutAuthHeader(app);
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.TxtUsuario)).setText("lmendez");
        ((EditText) login.findViewById(R.id.TxtPassword)).setText("aguacate7");
        login.findViewById(R.id.Btn_Entrar).performClick();
        // The click returns before the login is done, so the test polls isFinishing with waitUntil
        // and only then reads the started Intent.
        TestServer.waitUntil(() -> login.isFinishing());
        Intent intent = shadowOf(login).getNextStartedActivity();
        welcome = Robolectric.buildActivity(claas_bienvenido.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.stop(server);
    }

    @Test
    public void startOpensTheWorkMenuOnceCatalogsAndFilesAreHere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app);
        // An update date and one file name for municipality 102 mark the catalogs as downloaded.
        // The file named there must also exist in FileCache.
        db.setUpdateDate("15 12 2026");
        db.saveArchivos(Arrays.asList(new Gson().fromJson(
                "[{\"idMunicipio\":102,\"nombreArchivo\":\"poligonos_102.txt\"}]", NombreArchivoXMunicipio[].class)));
        db.close();
        // The name matches nombreArchivo above, and the content is one line of key, latitude and
        // longitude.
        FileOutputStream out = new FileCache().openOutput(app, "poligonos_102.txt");
        out.write("501,19.4210,-102.0650\n".getBytes());
        out.close();
        // the permissions the button checks are hidden strings (""): the user has granted them
        shadowOf(app).grantPermissions("");

        welcome.findViewById(R.id.Btn_Comenzar).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(StartOpts.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateRevalidatesTheUserAndOpensTheCatalogUpdate() throws Exception {
        // Counting the requests first, setUp's login included, limits the final check to what
        // startSync sends.
        int before = server.requests().size();
        // The seven extras arrive under one hidden key (""), so the screen holds the session key as user and
        // password; it is given the inspector's. Btn_Update first asks getSystemService with a hidden name (""),
        // which gives null; startSync is what it runs when the network is there.
        welcome.username = "lmendez";
        welcome.password = "aguacate7";
        welcome.startSync();
        // startSync also returns before its work is done, so the test waits until the screen
        // finishes.
        TestServer.waitUntil(() -> welcome.isFinishing());

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(clas_actualizar.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().subList(before, server.requests().size()).contains("POST /iniciarSesion"));
    }
}
