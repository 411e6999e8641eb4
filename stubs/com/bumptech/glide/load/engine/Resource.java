// Stand-in for Glide's com.bumptech.glide.load.engine.Resource (Glide is published only as an AAR): a loaded value
// with its class and size, released by recycle().
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
