// Stand-in for Play services' GooglePlayServicesUtilLight (renamed): whether Play services is on the device, read
// from the platform PackageManager (0 = there, 1 = missing, 2 = too old, 3 = disabled), and its error notification.
package app.availability;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicBoolean;

import api.ErrorCodes;

public final class PlayServicesUtil {
    public static final String PACKAGE = "com.google.android.gms";
    public static final int servicesVersionCode = 12451000;
    public static final AtomicBoolean notificationState = new AtomicBoolean();
    private static final int NOTIFICATION_ID = 10436;

    private PlayServicesUtil() {
    }

    /**
     * Never reads the signing certificate, so 9 (SERVICE_INVALID) never comes from here, unlike
     * the library, which returns it when Play services is not signed as expected.
     */
    public static int checkServicesAvailable(Context context, int minVersion) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode / 1000 < minVersion / 1000) {
            return 2;
        }
        ApplicationInfo applicationInfo = info.applicationInfo;
        if (applicationInfo != null && !applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    // An update in progress shows as "missing" while the installer runs.
    public static boolean isPlayServicesUpdating(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        if (errorCode != 1) {
            return false;
        }
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String getErrorString(int errorCode) {
        return ErrorCodes.getErrorString(errorCode);
    }

    public static void cancelNotification(Context context) {
        if (notificationState.getAndSet(true)) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    public static boolean isPackageEnabled(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
