// Stand-in for Play services' PlatformVersion (renamed): the running Android version checks.
package r2;

import android.os.Build;

public final class VersionUtils {
    private VersionUtils() {
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
