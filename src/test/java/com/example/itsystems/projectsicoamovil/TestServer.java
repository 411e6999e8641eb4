/*
 * Helpers the screen tests share. They start and stop the REST server and plant a Retrofit
 * service, an ApiClient and a context into ApiRepository's singleton by reflection, so the app's
 * calls reach that server. Others seed a BICO record, feed a GPS fix, and wait on the main looper
 * or the app's background executor. stop should follow any restSession or connect so no later test
 * inherits the planted service.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.IcoaApiService;
import app.api2.ApiClient;
import app.api2.ApiRepository;
import app.notification.AppExecutors;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.IcoaServer;

// The REST server stand-in on the port of the server_base_url setting, the REST session the tests hand
// ApiRepository, and waiting for the app's threads.
public final class TestServer {

    public static IcoaServer start() throws Exception {
        // Fixed port 18089; restSession instead follows whatever port the server reports.
        return new IcoaServer().start(18089);
    }

    // Stops the server and drops the REST session the test handed ApiRepository.
    public static void stop(IcoaServer server) throws Exception {
        server.stop();
        set("api", null);
        set("client", null);
    }

    // app.net.AuthInterceptor names its header with a hidden string, which the decoder stand-in leaves "", and
    // OkHttp refuses a header without a name (IllegalArgumentException) before a request leaves. The log in needs no
    // Basic header (@Headers("N-A-H:true")), so the tests hand ApiRepository the client ApiRepository.init builds,
    // without that interceptor.
    static void connectWithoutAuthHeader(Context context) throws Exception {
        // Only the connect timeout is set; every other setting is OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).build();
        // The setting's URL is used as it stands, port included.
        connect(context, context.getString(R.string.server_base_url), client);
    }

    // The REST session of log in as ApiRepository.init builds it for the logged-in inspector, with its Basic
    // credentials under the standard header: AuthInterceptor names it with a hidden string ("", which OkHttp
    // refuses; AuthInterceptor.java:41), and init reads the user and password under hidden keys ("",
    // ApiRepository.java:216,221). The base URL is the setting's host on the server's port (a free port, so that
    // parallel builds do not meet, or the setting's own).
    public static void restSession(IcoaServer server, String user, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every request gets an Authorization Basic header built from the given user and password,
        // replacing any header of that name.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().header("Authorization", Credentials.basic(user, password)).build())).build();
        Uri setting = Uri.parse(context.getString(R.string.server_base_url));
        // Keeps the setting's scheme, host and path and puts server.port() in the authority,
        // dropping the setting's own port and any user info.
        String baseUrl = setting.buildUpon().encodedAuthority(setting.getHost() + ":" + server.port()).toString();
        connect(context, baseUrl, client);
    }

    private static void connect(Context context, String baseUrl, OkHttpClient client) throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        set("api", retrofit.create(IcoaApiService.class));
        set("client", new ApiClient());
        set("context", context);
    }

    private static void set(String name, Object value) throws Exception {
        // getDeclaredField throws NoSuchFieldException when ApiRepository has no field of that
        // name, which fails the test during setup.
        Field field = ApiRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(ApiRepository.getInstance(), value);
    }

    // The app asks system services by hidden names, all "" (the connectivity service: clas_actualizar.hayConexion,
    // NetworkChecker.java:36,55; the notification service: NotificationHelper.java:43). The application's service
    // is served under "" to the context's base (one name holds one service).
    public static void serveUnderHiddenName(ContextWrapper context, String service) {
        ShadowContextImpl base = Shadow.extract(context.getBaseContext());
        // The service is fetched from the application under its real name and stored on the base
        // context; a later call replaces it, since the same name is used each time.
        base.setSystemService("", RuntimeEnvironment.getApplication().getSystemService(service));
    }

    // A BICO record of La Loma (Uruapan) with two evidence types, the first mandatory; returns the record's id.
    static int bicoRecord(DatabaseHelper db, String status) {
        // The orchard's id 7 and its codigo come back as saveRecord's eighth and second arguments.
        db.insertHuertas(Arrays.asList(new Gson().fromJson("{idHuerta:7,nombre:'La Loma',idMunicipio:3,"
                + "idPredio:70,codigo:'16102A0000001',hectareas:2.5}", Huertas.class)));
        db.insertMunicipio(3, "Uruapan", "102");
        db.insertEvidencia(1, "Frente del camión", "Placas visibles", true, false, false, false, 0, 0, 0,
                false, false);
        db.insertEvidencia(2, "Carga", "Cajas", false, false, false, false, 0, 0, 0, false, false);
        db.saveRecord("B-100", "16102A0000001", 1, 1, 0, "19.4 -102.0", "10:00", 7, 1, status, null, 0, "ABC-12",
                "Juan", "B-100", "", null, null, null, 0);
        // Read on the same helper right after saveRecord.
        return db.lastInsertId();
    }

    // The device's GPS reports a fix.
    static void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with both the wall clock and elapsed realtime, so a fix age computed from either
        // is near zero.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation on the shadow of the app's LocationManager delivers the fix to the
        // listeners registered there.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    // Runs the main looper until the condition holds (background threads post their results to it).
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 15 s deadline; on timeout it returns without failing, so callers check the condition
        // themselves.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling before each check lets results posted by background threads run and change
            // the condition.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs what was posted along with the result that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits for what was queued on the app's background thread, then runs what it posted to the main looper.
    public static void drainBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The countDown task is submitted to the same executor after the app's queued work; if it
        // has not run within 20 s the assertion fails.
        AppExecutors.get().backgroundExecutor().execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Then runs on the main looper what the background work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
