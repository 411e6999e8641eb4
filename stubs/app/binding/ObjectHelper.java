// Stand-in for Play services' common.internal.Objects: null-safe equality, a hash of several values and a
// "Name{key=value, ...}" text builder.
package app.binding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static int hashCodeOf(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    public static final class ToStringHelper {
        private final List<String> fields = new ArrayList<>();
        private final Object instance;

        ToStringHelper(Object instance) {
            this.instance = instance;
        }

        public ToStringHelper add(String name, Object value) {
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
        }
    }
}
