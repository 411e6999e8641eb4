// Stand-in for Play services' PackageManagerWrapper (renamed) as MetaDataReader calls it: an application's info
// (getApplicationInfo, under the name the caller uses) from the platform PackageManager.
package app.pkg;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageSource {
    private final PackageManager packageManager;

    PackageSource(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public ApplicationInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }
}
