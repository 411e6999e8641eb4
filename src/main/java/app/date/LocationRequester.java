/*
 * A GPS provider check, a last-known fix and a timed update request work together so that the
 * callback reports once. onStart always comes first, followed by either onError or onLocation. On
 * the first fix the listener removes itself and cancels the timeout. The timeout, run on the main
 * thread after 30 s, removes the listener and reports nulls.
 */
package app.date;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Hands the GPS date and time to the callback: onLocation(date + " " + time, date, time). With a fix already at
 * hand (the device's last GPS fix) this happens before requestLocation returns, its time carried forward by the
 * time elapsed since; else the next fix is awaited, and all three are null when none comes within the wait.
 */
public class LocationRequester {

    public interface LocationCallback {
        void onStart();

        void onLocation(String dateTime, String date, String time);

        void onError(String message);
    }

    /**
     * Thirty seconds of waiting for a first live fix before giving up.
     */
    private static final long WAIT_MILLIS = 30000L;

    private final Context context;
    private final LocationCallback callback;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread, just like the location
     * updates requested below.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationRequester(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestLocation() {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        callback.onStart();
        // A missing location service or a disabled GPS provider reports the provider name as the
        // error message.
        if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.onError(LocationManager.GPS_PROVIDER);
            return;
        }
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering and clearing the handler both happen first, so neither another fix
                // nor the timeout can report again.
                manager.removeUpdates(this);
                handler.removeCallbacksAndMessages(null);
                // Adds the time elapsed since the fix to its wall-clock time, turning nanoseconds
                // into milliseconds by dividing by a million. A fix stamped 10:00:00 and read 5 s
                // later gives 10:00:05.
                Date fix = new Date(location.getTime()
                        + (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L);
                // Locale.US keeps the digits ASCII whatever the device language.
                String date = new SimpleDateFormat(DatabaseHelper.DATE_FORMAT, Locale.US).format(fix);
                String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(fix);
                callback.onLocation(date + " " + time, date, time);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                // A stored fix is reported at once, and the method returns before the timeout is
                // posted, so no null report follows.
                listener.onLocationChanged(last);
                return;
            }
            // Zero interval and zero distance mean the first fix to arrive is taken, delivered on
            // the main looper.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onError(e.getMessage());
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(listener);
                // Reached only if no fix came. Removing the listener keeps a late fix from
                // reporting a second time.
                callback.onLocation(null, null, null);
            }
        }, WAIT_MILLIS);
    }
}
