/*
 * Walks every installed application's requested permissions, skipping system packages and this
 * app. It returns true at the first one that asks for the mock location permission. Each package
 * needs its own PackageManager lookup, so the cost grows with the number of installed apps.
 */
package app.date;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

// Whether an installed app, other than this one and the system's, may feed mock locations.
public final class AppPermissionScanner {
    private static final String MOCK_LOCATION = "android.permission.ACCESS_MOCK_LOCATION";

    private AppPermissionScanner() {
    }

    public static boolean hasMockLocationApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Only the package names and flags from this list are used; permissions come from a
        // second, per-package query.
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo application : applications) {
            // System apps are excluded by the FLAG_SYSTEM bit, and the app itself by matching its
            // own package name.
            if ((application.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || application.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                PackageInfo info = packageManager.getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS);
                // requestedPermissions is null for a package that requests no permissions.
                if (info.requestedPermissions != null) {
                    for (String permission : info.requestedPermissions) {
                        if (MOCK_LOCATION.equals(permission)) {
                            // A false result therefore means no other non-system app requested it.
                            return true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled meanwhile
            }
        }
        return false;
    }
}
