package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Loader that wraps a {@link Drawable} model in a {@link Resource}.
 */
public class ResourceDrawableLoader implements ResourceDecoder {

    @Override
    public boolean handles(Object object, Options options) {
        try {
            return handlesDrawable((Drawable) object, options);
        } catch (DrawableException ignored) {}
        return false;
    }

    @Override
    public Resource decode(Object object, int width, int height, Options options) {
        try {
            return wrapDrawable((Drawable) object, width, height, options);
        } catch (DrawableException ignored) {}
        return null;
    }

    /** Wraps the drawable itself; the size and options are not used. */
    public Resource<Drawable> wrapDrawable(Drawable drawable, int width, int height, Options options) {
        return SimpleDrawableResource.create(drawable);
    }

    /** Every drawable is handled. */
    public boolean handlesDrawable(Drawable drawable, Options options) {
        return true;
    }
}
