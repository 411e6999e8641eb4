// Stand-in for Glide (com.bumptech.glide, published only as an AAR): with(...) gives a RequestManager whose
// requests decode an image file with BitmapFactory into an ImageView, on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        // The context is ignored here, unlike Glide, whose manager follows its lifecycle.
        return new RequestManager();
    }
}
