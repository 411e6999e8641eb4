// Stand-in for Glide's com.bumptech.glide.load.Key (Glide is published only as an AAR): a cache key that writes
// itself into a digest.
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(MessageDigest messageDigest);
}
