// Stand-in for Play services' Wrappers.packageManager (renamed) as ResourceMessages calls it: application labels.
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageLabels {
    private final PackageManager packageManager;

    private PackageLabels(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static PackageLabels get(Context context) {
        return new PackageLabels(context.getPackageManager());
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }
}
