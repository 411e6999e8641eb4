// Stand-in for Play services' PoolableExecutors factory (renamed): makes the background executors, a fixed pool
// of threads from the given factory (the type argument, which only tunes pooling there, changes nothing here).
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorFactories {
    private static final ExecutorFactories INSTANCE = new ExecutorFactories();

    private ExecutorFactories() {
    }

    public static ExecutorFactories getInstance() {
        return INSTANCE;
    }

    public ExecutorService newExecutor(int threads, ThreadFactory threadFactory, int type) {
        return Executors.newFixedThreadPool(threads, threadFactory);
    }
}
