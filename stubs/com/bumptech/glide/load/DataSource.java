// Stand-in for Glide's com.bumptech.glide.load.DataSource (Glide is published only as an AAR).
package com.bumptech.glide.load;

public enum DataSource {
    /**
     * Glide's enum also has a remote source and cache sources.
     */
    LOCAL
}
