// Stand-in for Glide's com.bumptech.glide.load.Transformation (Glide is published only as an AAR): a change of a
// loaded resource (com.bumptech.glide.load.engine.Resource), a Key.
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
