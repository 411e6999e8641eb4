// Stand-in for Glide's com.bumptech.glide.load.ResourceDecoder (Glide is published only as an AAR): tells whether it
// handles a source and decodes it into a Resource.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    /**
     * Glide's methods also declare IOException.
     */
    boolean handles(T source, Options options);

    Resource<Z> decode(T source, int width, int height, Options options);
}
