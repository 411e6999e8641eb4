// Stand-in for Glide's com.bumptech.glide.load.Options (Glide is published only as an AAR): the options of a load; the
// loaders here read none.
package com.bumptech.glide.load;

/**
 * Holds no values, unlike Glide's Options.
 */
public final class Options {
}
