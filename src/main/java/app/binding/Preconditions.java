/*
 * Static guards that return normally when a condition holds and otherwise throw a standard runtime
 * exception: IllegalArgumentException for argument and emptiness checks, NullPointerException for
 * null, IllegalStateException for state, looper and main-thread checks. The forms taking an extra
 * object turn it into the message with String.valueOf, and the varargs forms build it with
 * String.format only on failure. ConnectionManager uses checkNotNull to reject a null listener.
 */
package app.binding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.location.TextUtil;
import threads.MainThread;
import strings.StringDecoder;

/**
 * Helper class for precondition checks.
 */

public class Preconditions {

    public static void checkArgument(boolean b) {
        if (b == true) {
            return;
        }
        try {
            throw new IllegalArgumentException();
        } catch (IgnoredException unused) {
        }
    }

    public static void checkArgument(boolean b, Object obj) {
        if (b == true) {
            return;
        }
        try {
            throw new IllegalArgumentException(String.valueOf(obj));
        } catch (IgnoredException unused) {
        }
    }

    /**
     * Formatting happens only on failure; a pattern that does not match its arguments makes
     * String.format throw an IllegalFormatException instead.
     */
    public static void checkArgument(boolean b, String str, Object... objArr) {
        if (b == true) {
            return;
        }
        try {
            throw new IllegalArgumentException(String.format(str, objArr));
        } catch (IgnoredException unused) {
        }
    }

    /**
     * Passes a fixed message to checkLooper, so it fails unless the calling thread's looper is the
     * handler's looper.
     */
    public static void checkCurrentLooper(Handler handler) {
        int seed = TextUtil.seed();
        checkLooper(handler, TextUtil.transform(seed * 4 % seed != 0 ? TextUtil.transform("", 22) : "", -48));
    }

    /**
     * Compares loopers by identity. On a thread without a looper myLooper() is null, which never
     * equals a handler's looper, so the check fails there; a null handler ends in
     * NullPointerException instead.
     */
    public static void checkLooper(Handler handler, String str) {
        Looper myLooper;
        Looper looper;

        try {
            myLooper = Looper.myLooper();
            looper = handler.getLooper();

            if (myLooper != looper) {
                throw new IllegalStateException(str);
            }
        } catch (IgnoredException unused) {
        }
    }

    /**
     * MainThread.isMainThread decides; when it answers false, IllegalStateException carries str as
     * its message.
     */
    public static void checkMainThread(String str) {
        if (MainThread.isMainThread() == true) {
            return;
        }
        try {
            throw new IllegalStateException(str);
        } catch (IgnoredException unused) {
        }
    }

    /**
     * TextUtils.isEmpty counts both null and a zero-length string as empty, so either throws;
     * anything else, whitespace only included, is returned unchanged.
     */
    public static String checkNotEmpty(String str) {
        try {
            if (TextUtils.isEmpty(str) == true) {
                int seed = TextUtil.seed();
                throw new IllegalArgumentException(TextUtil.transform(seed * 2 % seed != 0 ? StringDecoder.decode(72, "") : "", 5));
            }
            return str;
        } catch (IgnoredException unused) {
            return null;
        }
    }

    /**
     * Same emptiness rule, but the message is String.valueOf(obj), which is the text null when obj
     * is null.
     */
    public static String checkNotEmpty(String str, Object obj) {
        try {
            if (TextUtils.isEmpty(str) == true) {
                throw new IllegalArgumentException(String.valueOf(obj));
            }
            return str;
        } catch (IgnoredException unused) {
            return null;
        }
    }

    /**
     * Returns its argument so a check and an assignment fit in one expression; null throws
     * NullPointerException with a fixed message.
     */
    public static <T> T checkNotNull(T t) {
        if (t != null) {
            return t;
        }
        int seed = TextUtil.seed();
        throw new NullPointerException(TextUtil.transform(seed * 2 % seed != 0 ? TextUtil.transform("", 80) : "", 9));
    }

    public static <T> T checkNotNull(T t, Object obj) {
        if (t != null) {
            return t;
        }
        try {
            throw new NullPointerException(String.valueOf(obj));
        } catch (IgnoredException unused) {
            return null;
        }
    }

    public static void checkState(boolean b) {
        if (b == true) {
            return;
        }
        try {
            throw new IllegalStateException();
        } catch (IgnoredException unused) {
        }
    }

    /**
     * Mirrors the checkArgument overloads, throwing IllegalStateException instead.
     */
    public static void checkState(boolean b, Object obj) {
        if (b == true) {
            return;
        }
        try {
            throw new IllegalStateException(String.valueOf(obj));
        } catch (IgnoredException unused) {
        }
    }

    public static void checkState(boolean b, String str, Object... objArr) {
        if (b == true) {
            return;
        }
        try {
            throw new IllegalStateException(String.format(str, objArr));
        } catch (IgnoredException unused) {
        }
    }
}
