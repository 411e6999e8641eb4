/*
 * Maps each Glide Key to the hex string of a message digest of that key. digestOf first checks an
 * LRU cache under a lock. On a miss it computes the digest with a MessageDigest borrowed from a
 * thread-safe pool of ten, then stores the result back in the cache.
 */
package app.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
import com.bumptech.glide.load.Key;
import app.location.TextUtil;

/** Computes hex digests of objects and caches them by object. */
public class DigestCache {

    private static final class PoolableDigest implements FactoryPools.Poolable {

        private final StateVerifier stateVerifier = StateVerifier.newInstance();
        final MessageDigest digest;

        PoolableDigest(MessageDigest digest) {
            this.digest = digest;
        }

        @Override
        public StateVerifier getVerifier() {
            return stateVerifier;
        }
    }

    /**
     * Glide's LruCache counts each entry as size 1 by default, so it holds up to 1000 digests.
     */
    private final LruCache<Key, String> cache = new LruCache<>(1000L);

    private final Pools.Pool<PoolableDigest> digestPool =
            FactoryPools.threadSafe(10, new FactoryPools.Factory<PoolableDigest>() {
                @Override
                public PoolableDigest create() {
                    try {
                        int seed;
                        return new PoolableDigest(MessageDigest
                                .getInstance(TextUtil.transform((seed = TextUtil.randomKey()) * 4 % seed != 0 ? TextUtil.transform("", 94) : "", 903)));
                    } catch (NoSuchAlgorithmException e) {
                        // A missing algorithm becomes an unchecked exception raised from acquire.
                        throw new RuntimeException(e);
                    }
                }});

    private String computeDigest(Key digestible) {
        // When no pooled instance is free, the factory pool creates a new one through create.
        PoolableDigest poolable = Preconditions.checkNotNull(digestPool.acquire());
        try {
            digestible.updateDiskCacheKey(poolable.digest);
            // digest() also resets the MessageDigest, so the instance returns to the pool clean.
            // The finally block releases it even if the key's update throws.
            return Util.sha256BytesToHex(poolable.digest.digest());
        } finally {
            digestPool.release(poolable);
        }
    }

    public String digestOf(Key source) {
        String result;
        synchronized (cache) {
            result = cache.get(source);
        }
        // Lookup and computation do not share one lock, so two threads that miss on the same key
        // can both compute it. The results are equal, and the later put overwrites the earlier
        // one.
        if (result == null) {
            result = computeDigest(source);
        }
        synchronized (cache) {
            // The put also runs on cache hits, which marks the entry as recently used.
            cache.put(source, result);

            return result;
        }
    }
}
