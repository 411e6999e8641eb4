// Stand-in for Play services' DeviceProperties.isWearableWithoutPlayStore (renamed): a watch without the Play Store.
package device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isAlternate(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
                && !packageManager.hasSystemFeature("cn.google");
    }
}
