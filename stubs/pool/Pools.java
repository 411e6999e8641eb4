// Stand-in for Glide's com.bumptech.glide.util.pool.FactoryPools under a renamed name (Glide is published only as
// an AAR): a thread-safe pool that keeps up to size released objects and makes new ones by its Factory.
package pool;

import java.util.ArrayDeque;

import support.ObjectPool;

public final class Pools {

    public interface Poolable {
        StateVerifier getState();
    }

    public interface Factory<T> {
        T create();
    }

    public static <T extends Poolable> ObjectPool<T> newPool(final int size, final Factory<T> factory) {
        return new ObjectPool<T>() {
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
                result.getState().setRecycled(false);
                return result;
            }

            @Override
            public boolean release(T instance) {
                instance.getState().setRecycled(true);
                synchronized (pool) {
                    return pool.size() < size && pool.add(instance);
                }
            }
        };
    }
}
