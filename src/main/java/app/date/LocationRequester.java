package app.date;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes one fix from the device GPS (platform LocationManager) and hands its date and time to the callback:
 * onLocation(date + " " + time, date, time); all three null when no fix comes within the wait.
 */
public class LocationRequester {

    public interface LocationCallback {
        void onStart();

        void onLocation(String dateTime, String date, String time);

        void onError(String message);
    }

    private static final long WAIT_MILLIS = 30000L;

    private final Context context;
    private final LocationCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationRequester(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestLocation() {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        callback.onStart();
        if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.onError(LocationManager.GPS_PROVIDER);
            return;
        }
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                handler.removeCallbacksAndMessages(null);
                Date fix = new Date(location.getTime());
                String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(fix);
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
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onError(e.getMessage());
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(listener);
                callback.onLocation(null, null, null);
            }
        }, WAIT_MILLIS);
    }
}
