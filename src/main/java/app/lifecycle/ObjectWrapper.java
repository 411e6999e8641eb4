/*
 * Puts an arbitrary object into a binder stub so it can be passed as a RemoteApi, and gets it back
 * out. unwrap returns the value directly for an ObjectWrapper. For any other RemoteApi it reflects
 * over the binder class's declared fields and reads the single non-synthetic one. It throws
 * IllegalArgumentException when there is not exactly one such field or when reading it fails.
 */
package app.lifecycle;

import android.os.IBinder;

import app.location.TextUtil;
import app.strings.StringDecoder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends RemoteApi.Stub {
    /**
     * The wrapped object, returned as is by unwrap for local wrappers.
     */
    private final T value;

    private ObjectWrapper(T wrapped) {
        this.value = wrapped;
    }

    public static <T> RemoteApi wrap(T value) {
        try {
            // Each call builds a new wrapper, so wrapping the same object twice yields two
            // distinct binders.
            return new ObjectWrapper<>(value);
        } catch (WrapperException ignored) {
            return null;
        }
    }

    /**
     * Return the object held by a {@link RemoteApi}. When it is not an
     * {@link ObjectWrapper}, the single non-synthetic field of its binder is read.
     */
    public static <T> T unwrap(RemoteApi wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).value;
        }
        IBinder binder = wrapper.asBinder();
        // Integer.parseInt("0") is always 0, so declaredFields holds the binder class's fields and
        // length starts at 0.
        Field[] declaredFields = Integer.parseInt("0") != 0 ? null : binder.getClass().getDeclaredFields();
        int length = Integer.parseInt("0") != 0 ? 1 : 0;
        int fieldCount = declaredFields.length;
        Field field = null;
        // Counts non-synthetic fields and keeps the last one seen. Example: fields value and a
        // synthetic this$0 give length 1 and field value.
        for (int i = 0; i < fieldCount; i++) {
            Field candidate = declaredFields[i];
            if (!candidate.isSynthetic()) {
                length++;
                field = candidate;
            }
        }
        if (length == 1) {
            // Only a field that is not yet accessible is opened and read. One already marked
            // accessible goes to the else branch and throws.
            if (!field.isAccessible()) {
                field.setAccessible(true);
                try {
                    return (T) field.get(binder);
                } catch (NullPointerException e) {
                    int seed = StringDecoder.seed();
                    throw new IllegalArgumentException(StringDecoder.decode(167, seed * 2 % seed != 0 ? TextUtil.decode("", 100) : ""), e);
                } catch (IllegalAccessException e) {
                    int seed = StringDecoder.seed();
                    throw new IllegalArgumentException(StringDecoder.decode(140, seed * 4 % seed == 0 ? "" : TextUtil.decode("", 122)), e);
                }
            } else {
                int seed = StringDecoder.seed();
                throw new IllegalArgumentException(
                        StringDecoder.decode(8, seed * 4 % seed == 0 ? "" : TextUtil.decode("", 60)));
            }
        } else {
            // The message ends with the count of all declared fields, including synthetic ones.
            int totalFields = declaredFields.length;
            StringBuilder sb = new StringBuilder(64);
            int seed = StringDecoder.seed();
            sb.append(StringDecoder.decode(1189, seed * 2 % seed == 0 ? "" : StringDecoder.decode(34, "")));
            sb.append(totalFields);
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
