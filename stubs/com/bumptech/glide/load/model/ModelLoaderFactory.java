// Stand-in for Glide's com.bumptech.glide.load.model.ModelLoaderFactory (Glide is published only as an AAR).
package com.bumptech.glide.load.model;

/**
 * Has no teardown(), unlike Glide's factory.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
