// Stand-in for Play services' Wrappers (renamed): the PackageSource of a context.
package app.pkg;

import android.content.Context;

public final class PackageSourceHolder {
    private PackageSourceHolder() {
    }

    public static PackageSource get(Context context) {
        return new PackageSource(context.getPackageManager());
    }
}
