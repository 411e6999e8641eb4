package com.example.itsystems.projectsicoamovil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.IcoaApiService;
import app.api2.ApiClient;
import app.api2.ApiRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.IcoaServer;

// The REST server stand-in on the port of the server_base_url setting, and waiting for the app's threads.
final class TestServer {

    static IcoaServer start() throws Exception {
        return new IcoaServer().start(18089);
    }

    // app.net.AuthInterceptor names its header with a hidden string, which the decoder stand-in leaves "", and
    // OkHttp refuses a header without a name (IllegalArgumentException) before a request leaves. The log in needs no
    // Basic header (@Headers("N-A-H:true")), so the tests hand ApiRepository the client ApiRepository.init builds,
    // without that interceptor.
    static void connectWithoutAuthHeader(Context context) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        set("session", retrofit.create(IcoaApiService.class));
        set("service", new ApiClient());
        set("context", context);
    }

    private static void set(String name, Object value) throws Exception {
        Field field = ApiRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(ApiRepository.getInstance(), value);
    }

    // Runs the main looper until the condition holds (background threads post their results to it).
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
