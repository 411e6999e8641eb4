// Stand-in for Play services' com.google.android.gms.common.util.DeviceProperties: whether the device is a watch (one
// without the Play Store too) or a TV.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceProperties {
    private DeviceProperties() {
    }

    /**
     * Asks the PackageManager on every call, where Play services' class caches the answer.
     */
    public static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    public static boolean isWearableWithoutPlayStore(Context context) {
        return isWearable(context) && !context.getPackageManager().hasSystemFeature("cn.google");
    }

    public static boolean isTv(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
