// Stand-in for Glide's com.bumptech.glide.util.Preconditions under a renamed name (Glide is published only as an
// AAR): null checks.
package util;

public class ByteUtils {

    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }

    public static <T> T requireNonNull(T arg) {
        return checkNotNull(arg);
    }
}
