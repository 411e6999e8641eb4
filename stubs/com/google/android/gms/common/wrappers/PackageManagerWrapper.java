// Stand-in for Play services' com.google.android.gms.common.wrappers.PackageManagerWrapper: an application's info,
// package info and label from the platform PackageManager.
package com.google.android.gms.common.wrappers;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageManagerWrapper {
    private final PackageManager packageManager;

    /**
     * This constructor takes the PackageManager itself and is package-private, whereas the Play
     * services class is built from a Context.
     */
    PackageManagerWrapper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }
}
