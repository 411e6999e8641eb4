// Stand-in for Play services' common.internal.Objects: null-safe equality and a hash of several values.
package app.binding;

import java.util.Arrays;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
