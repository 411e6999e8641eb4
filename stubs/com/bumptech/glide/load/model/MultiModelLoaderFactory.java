// Stand-in for Glide's com.bumptech.glide.load.model.MultiModelLoaderFactory (Glide is published only as an AAR):
// handed to factories; the factory here needs nothing from it.
package com.bumptech.glide.load.model;

/**
 * Builds no loaders, unlike Glide's.
 */
public class MultiModelLoaderFactory {
}
