// Stand-in for Glide's com.bumptech.glide.util.pool.StateVerifier (Glide is published only as an AAR): records
// whether a pooled object is back in its pool.
package com.bumptech.glide.util.pool;

public final class StateVerifier {
    private volatile boolean recycled;

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    /**
     * Only records the flag and nothing reads it back; Glide's verifier can also throw when a
     * recycled object is used.
     */
    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
