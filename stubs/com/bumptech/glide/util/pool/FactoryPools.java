// Stand-in for Glide's com.bumptech.glide.util.pool.FactoryPools (Glide is published only as an AAR): a thread-safe
// pool that keeps up to size released objects and makes new ones by its Factory.
package com.bumptech.glide.util.pool;

import java.util.ArrayDeque;

import androidx.core.util.Pools;

public final class FactoryPools {

    public interface Poolable {
        StateVerifier getVerifier();
    }

    public interface Factory<T> {
        T create();
    }

    public static <T extends Poolable> Pools.Pool<T> threadSafe(final int size, final Factory<T> factory) {
        return new Pools.Pool<T>() {
            private final ArrayDeque<T> pool = new ArrayDeque<>(size);

            @Override
            public T acquire() {
                T result;
                synchronized (pool) {
                    result = pool.poll();
                }
                if (result == null) {
                    result = factory.create();
                }
                result.getVerifier().setRecycled(false);
                return result;
            }

            @Override
            public boolean release(T instance) {
                instance.getVerifier().setRecycled(true);
                synchronized (pool) {
                    // An object released twice is pooled twice here, while androidx SimplePool,
                    // under Glide's pool, throws IllegalStateException.
                    return pool.size() < size && pool.add(instance);
                }
            }
        };
    }
}
