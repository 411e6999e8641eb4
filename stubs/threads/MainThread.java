// Stand-in for Play services' thread check (common.util): whether the caller runs on the main thread.
package threads;

import android.os.Looper;

public final class MainThread {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
