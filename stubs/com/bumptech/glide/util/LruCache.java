// Stand-in for Glide's com.bumptech.glide.util.LruCache (Glide is published only as an AAR): holds at most
// maxSize entries and drops the least recently used one when full.
package com.bumptech.glide.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    private final long maxSize;
    private final LinkedHashMap<T, Y> cache = new LinkedHashMap<T, Y>(100, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<T, Y> eldest) {
            // Counts entries, while Glide weighs each one by an overridable getSize(item).
            return size() > maxSize;
        }
    };

    public LruCache(long size) {
        maxSize = size;
    }

    public synchronized Y get(T key) {
        return cache.get(key);
    }

    public synchronized Y put(T key, Y item) {
        return cache.put(key, item);
    }
}
