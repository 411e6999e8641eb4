// Stand-in for Glide's com.bumptech.glide.load.Transformation (Glide is published only as an AAR): a change of a
// loaded resource (app.resource.Resource, Glide's Resource) that writes its cache key into a digest.
package com.bumptech.glide.load;

import android.content.Context;

import java.security.MessageDigest;

import app.resource.Resource;

public interface Transformation<T> {
    void updateDiskCacheKey(MessageDigest messageDigest);

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
