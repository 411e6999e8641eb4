// Stand-in for Play services' DeviceProperties (renamed): whether the device is a watch or a TV.
package r2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isWear(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    public static boolean isTv(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
