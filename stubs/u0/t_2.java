// Stand-in for Glide's com.bumptech.glide.load.Transformation (obfuscated name; Glide is published only as an
// AAR): a = updateDiskCacheKey, b = transform.
package u0;

import android.content.Context;

import java.security.MessageDigest;

import w0.m0_2;

public interface t_2<T> {
    void a(MessageDigest messageDigest);

    m0_2<T> b(Context context, m0_2<T> resource, int outWidth, int outHeight);
}
