// Stand-in for Glide's com.bumptech.glide.load.resource.gif.GifDrawable (Glide is published only as an AAR): an
// animated drawable whose first frame is a bitmap; the app makes none.
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Abstract here, while Glide's GifDrawable is concrete.
 */
public abstract class GifDrawable extends Drawable {
    public abstract Bitmap getFirstFrame();
}
