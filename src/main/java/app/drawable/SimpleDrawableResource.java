/*
 * Concrete drawable resource. create returns null instead of a resource when the drawable is null,
 * and recycle does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {

    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static Resource<Drawable> create(Drawable drawable) {
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    /**
     * With a 100x50 drawable the estimate is 100*50*4 = 20000 bytes. An intrinsic width of -1 with
     * a height of 50 gives -200, which is clamped to 1.
     */
    @Override public int getSize() {
        // Estimated from the intrinsic size, at least 1
            return Math.max(1, drawable.getIntrinsicWidth()
                    * drawable.getIntrinsicHeight() * 4 /* bytes per pixel */);
    }

    @Override public Class<Drawable> getResourceClass() {
        try {
            // The reported class is the runtime subclass of the wrapped drawable, not Drawable
            // itself.
            return (Class<Drawable>) drawable.getClass();
        } catch (ResourceException ignored) {}
        return null;
    }

    @Override public void recycle() {}
}
