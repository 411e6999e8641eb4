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
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Huerto;
import com.example.itsystems.projectsicoamovil.Models.ReciboData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.api.IcoaApiService;
import app.api2.ApiClient;
import app.api2.ApiRepository;
import app.notification.AppConfig;
import camera.CameraSource;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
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
        session("lmendez", "aguacate7");
        db = new DatabaseHelper(app);
        db.insertExtras(Arrays.asList(new Gson().fromJson("{idHuerta:7,nombre:'La Loma',idMunicipio:3,"
                + "idPredio:70,codigo:'16102A0000001',hectareas:2.5}", Huertas.class)));
        db.insertMunicipio(3, "Uruapan", "102");
        db.insertEvidencia(1, "Frente del camión", "Placas visibles", true, false, false, false, 0, 0, 0,
                false, false);
        db.insertEvidencia(2, "Carga", "Cajas", false, false, false, false, 0, 0, 0, false, false);
        db.saveRecord("B-100", "16102A0000001", 1, 1, 0, "19.4 -102.0", "10:00", 7, 1, "F", null, 0, "ABC-12",
                "Juan", "B-100", "", null, null, null, 0);
        idRecibo = db.lastInsertId();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        db.close();
        set("session", null);
        set("service", null);
    }

    // ApiRepository as init builds it for a logged-in inspector, but with the Basic header under its name:
    // AuthInterceptor names it with a hidden string ("" here, which OkHttp refuses; AuthInterceptor.java:41),
    // and init reads the user and the password under hidden keys (both "", ApiRepository.java:216,221).
    // The server stand-in listens on a free port of the setting's host, so that parallel builds do not meet.
    private void session(String user, String password) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().header("Authorization", Credentials.basic(user, password)).build())).build();
        Uri setting = Uri.parse(app.getString(R.string.server_base_url));
        String baseUrl = setting.buildUpon().encodedAuthority(setting.getHost() + ":" + server.port()).toString();
        set("session", new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(client).build()
                .create(IcoaApiService.class));
        set("service", new ApiClient());
        set("context", app);
    }

    private static void set(String name, Object value) throws Exception {
        Field field = ApiRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(ApiRepository.getInstance(), value);
    }

    // The device's GPS reports a fix.
    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(19.4);
        location.setLongitude(-102.0);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits for what was queued on the app's background thread (the sending), then runs what it posted.
    private static void drainBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppConfig.get().backgroundExecutor().execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(BicoListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.bicoRecyclerView);
        assertEquals("B-100", ((TextView) list.getChildAt(0).findViewById(R.id.txtBicoTitle)).getText().toString());
        return list;
    }

    @Test
    public void aSendIsRefusedWhileAMandatoryEvidenceIsMissing() throws Exception {
        BicoListActivity activity = Robolectric.buildActivity(BicoListActivity.class).setup().get();
        list(activity).getChildAt(0).findViewById(R.id.btnBicoAction).performClick();
        fix();

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.bico_incomplete_message), shadowOf(notice).getMessage().toString());
        drainBackground();
        assertTrue(server.requests().isEmpty());
        assertTrue(db.hayPendientes());
    }

    @Test
    public void aRecordIsSentWithItsEvidenceFiles() throws Exception {
        db.saveImagen(idRecibo, 1, "frente.jpg");
        File photo = new File(db.getEvidencias(app, idRecibo).get(0).getImagenPath(app));
        new CameraSource().takePicture(photo);
        BicoListActivity activity = Robolectric.buildActivity(BicoListActivity.class).setup().get();
        RecyclerView list = list(activity);

        list.getChildAt(0).performClick();
        Intent evidence = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvidenciaListActivity.class.getName(), evidence.getComponent().getClassName());
        assertEquals(idRecibo, ((Huerto) evidence.getSerializableExtra("")).getId());

        // With its evidence taken the document goes to BicoItemListener.finishRequest, which parses a hidden
        // number ("" here) for the receipt's amount (BicoItemListener.java:484) and stops there.
        list.getChildAt(0).findViewById(R.id.btnBicoAction).performClick();
        assertThrows(NumberFormatException.class, this::fix);

        // The rest of the job: the list's presenter with the document's receipt data.
        activity.presenter.setRecibo(new ReciboData(idRecibo, null, null, null, null, null, null, null, null, null,
                null, "ref-1", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null));
        activity.presenter.send(false);
        drainBackground();

        assertEquals(1, server.recibos().size());
        assertEquals("B-100", server.recibos().get(0).getBico());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.evidencias().get("frente.jpg"));
        assertFalse(db.hayPendientes());
    }
}
