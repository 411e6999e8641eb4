// Stand-in for Play services' GooglePlayServicesUtil (renamed) as the maps initializer calls it: the availability
// error code (PlayServicesUtil's check), the client version, and Play services' own package context.
package app.availability;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AvailabilityHelper {
    public static final int CLIENT_VERSION = PlayServicesUtil.servicesVersionCode;

    private AvailabilityHelper() {
    }

    public static int getErrorCode(Context context, int minVersion) {
        return PlayServicesUtil.checkServicesAvailable(context, minVersion);
    }

    public static Context getFallbackContext(Context context) {
        try {
            return context.createPackageContext(PlayServicesUtil.PACKAGE,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
