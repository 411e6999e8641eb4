// Stand-in for Glide's com.bumptech.glide.load.engine.Initializable (Glide is published only as an AAR): a resource
// that prepares itself before use.
package com.bumptech.glide.load.engine;

public interface Initializable {
    void initialize();
}
