/*
 * Holds one shared ExecutorService that the static initializer builds once from ExecutorFactories,
 * with a NamedThreadFactory, and getExecutor returns it.
 */
package app.gms.api;

import app.concurrent.ExecutorFactories;
import app.location.TextUtil;
import app.threads.NamedThreadFactory;

import java.util.concurrent.ExecutorService;

public final class BackgroundExecutors {
    private static final ExecutorService executor;

    static {
        ExecutorService created = null;
        try {
            int key;
            created = ExecutorFactories.getInstance()
                    .newExecutor(2,
                    new NamedThreadFactory(TextUtil.transform((key = TextUtil.randomKey()) * 3 % key != 0 ? TextUtil.transform("", 60)
                    : "", 441)), 9);
        } catch (AccessorException e) {
        }

        // Stays null when AccessorException is thrown, so getExecutor can return null.
        executor = created;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
