// Stand-in for androidx.core.util.Pools.Pool under a renamed name (androidx core is published only as an AAR).
package support;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
