/*
 * Tests DownloadsActivity, where each button downloads one catalog from the local IcoaServer,
 * stores it and shows a summary in its text view. AsyncTasks run inline, so one looper idle after
 * a click completes the whole download. setUp leaves one JLSV inspector (id 7) and a session. The
 * second test stops the server to show that a failed download keeps what is already stored.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.date.FileCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.IcoaServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private IcoaServer server;
    private DownloadsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // What log in and the catalog update left: the inspector's JLSV, the inspector, the REST session.
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertJlsvFisica(7, 102, "JLSV Uruapan");
        db.insertInspector(7, "Laura Méndez Ruiz", 102, "lmendez", "aguacate7", 1);
        db.close();
        TestServer.restSession(server, "lmendez", "aguacate7");
        // Running tasks inline on the calling thread is what lets click() read the result right
        // after a single idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestServer.stop(server);
    }

    /**
     * Clicks the button, lets the download and its posted result finish, then returns the text the
     * result wrote.
     */
    private String click(int button, int text) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(text)).getText().toString();
    }

    @Test
    public void eachDownloadFillsItsTableAndShowsItsCount() throws Exception {
        assertTrue(click(R.id.btnSettings, R.id.textSettings).startsWith("Tipos de evidencia: 3\n"));
        assertEquals("Huertos aptos: 2", click(R.id.btnHuertosAptos, R.id.textHuertosAptos));
        String permisos = click(R.id.btnPermisos, R.id.textPermisos);
        assertTrue(permisos, permisos.startsWith("Permisos: Los Pinos"));
        // The JLSV text is the inspector count: 2 from the server, against the 1 stored in setUp.
        assertEquals("2", click(R.id.btnJlsv, R.id.textJlsv));
        assertTrue(click(R.id.btnPoligonos, R.id.textPoligonos).startsWith("Polígonos: 1"));

        DatabaseHelper db = new DatabaseHelper(app);
        assertNotNull(db.getParametros());
        assertEquals(3, db.getTipoEvidenciaCount());
        assertEquals(2, db.getHuertosAptosCount());
        assertEquals(1, db.getPermisos().size());
        assertEquals(2, db.getInspectoresJLSVFisica().size());
        assertEquals("[poligonos_102.txt]", db.getImagenes().toString());
        db.close();
        File cached = new File(app.getFilesDir(), "archivos/poligonos_102.txt");
        // The polygon file is written under the files dir in archivos. Its first line is orchard
        // 501 with its coordinates, and it is the only cached file.
        assertTrue(new String(Files.readAllBytes(cached.toPath())).startsWith("501,19.4210,-102.0650\n"));
        assertEquals(1, FileCache.listCacheFiles(app).length);
    }

    @Test
    public void failedDownloadLeavesTheStoredData() {
        click(R.id.btnHuertosAptos, R.id.textHuertosAptos);
        // Stopped after one successful download, so every later request fails.
        server.stop();

        // The earlier orchard summary is still shown after the failure.
        assertEquals("Huertos aptos: 2", click(R.id.btnHuertosAptos, R.id.textHuertosAptos));
        // "1" is the inspector from setUp: a failed download does not empty the table first.
        assertEquals("1", click(R.id.btnJlsv, R.id.textJlsv));
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        DatabaseHelper db = new DatabaseHelper(app);
        assertEquals(2, db.getHuertosAptosCount());
        assertEquals(7, db.getInspectoresJLSVFisica().get(0).GetIdInspector());
        db.close();
    }
}
