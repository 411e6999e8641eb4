// Stand-in for Play services' com.google.android.gms.common.wrappers.Wrappers: packageManager gives the
// PackageManagerWrapper of a context, here the platform PackageManager itself.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Wrappers {
    private Wrappers() {
    }

    public static PackageManager packageManager(Context context) {
        return context.getPackageManager();
    }
}
