package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * An empty transformation that returns the passed in resource.
 *
 * @param <T> The type of the resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One shared instance serves every type parameter, since it holds no state and transform returns its
     * input.
     */
    private static final Transformation<?> EMPTY_INSTANCE;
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
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        // Returns the same resource object, ignoring the context and the requested width and
        // height.
        return resource;
    }
}
