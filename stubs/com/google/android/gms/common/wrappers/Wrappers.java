// Stand-in for Play services' com.google.android.gms.common.wrappers.Wrappers: packageManager gives the
// PackageManagerWrapper of a context, on the platform PackageManager.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class Wrappers {
    private Wrappers() {
    }

    public static PackageManagerWrapper packageManager(Context context) {
        // Makes a new wrapper per call; Play services' Wrappers reuses one.
        return new PackageManagerWrapper(context.getPackageManager());
    }
}
