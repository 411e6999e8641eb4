// Stand-in for Play services' Wrappers.packageManager (renamed): the platform PackageManager of a context.
package t2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    public static PackageManager get(Context context) {
        return context.getPackageManager();
    }
}
