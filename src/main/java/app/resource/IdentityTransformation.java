package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import u0.t_2;

import w0.m0_2;

/**
 * An empty transformation that returns the passed in resource.
 *
 * @param <T> The type of the resource.
 */
public final class IdentityTransformation<T> implements t_2<T> {
    /**
     * One shared instance serves every type parameter, since it holds no state and b returns its
     * input.
     */
    private static final t_2<?> EMPTY_INSTANCE;
    static {
        try {
            EMPTY_INSTANCE = new IdentityTransformation<Object>();
        }
        catch (TransformationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private IdentityTransformation() {
    }

    /**
     * Returns a transformation that returns the passed in resource.
     *
     * @param <T> The type of the resource data.
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        try {
            // The unchecked cast holds for any T because the instance stores nothing of type T.
            return (IdentityTransformation<T>) EMPTY_INSTANCE;
        }
        catch (TransformationException e) {
            return null;
        }
    }

    /**
     * Writes nothing, leaving the digest exactly as passed in.
     */
    @Override
    public void a(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public m0_2<T> b(Context context, m0_2<T> resource, int outWidth, int outHeight) {
        // Returns the same resource object, ignoring the context and the requested width and
        // height.
        return resource;
    }
}
