/*
 * Wraps a non-null Drawable as a Glide resource. initialize warms the drawable's pixels ahead of
 * drawing: the bitmap of a BitmapDrawable, or the first frame of a GifDrawable. get hands each
 * caller a new drawable built from the constant state, and falls back to the shared instance when
 * the drawable has none.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping a {@link Drawable}.
 *
 * @param <T> The {@link Drawable} subclass contained in this resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        // checkNotNull rejects a null drawable here, so initialize and get can use the field
        // without null checks.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override public void initialize() {
        try {
            // Drawables of any other type are left alone, since there is no bitmap to prepare.
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
            } else if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
            }
        } catch (DrawableStateException ignored) {}
    }

    @Override public final T get() {
        try {
            final Drawable.ConstantState constantState = drawable.getConstantState();
            // newDrawable gives every caller its own instance, so changes made to one copy don't
            // reach the others. Without a constant state, all callers share the same object.
            return constantState == null ? drawable : (T) constantState.newDrawable();
        } catch (DrawableStateException ignored) {}
        return null;
    }
}
