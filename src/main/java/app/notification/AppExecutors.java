/*
 * Process-wide pair of executors behind a lazily created singleton; get is synchronized, so
 * concurrent first calls share one instance. The background executor runs one task at a time, in
 * submission order, on a single thread. The UI executor posts each command to the main looper.
 */
package app.notification;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The app's executors: one background thread (network checks, sending receipts), and the main thread for their results.
public class AppExecutors {
    private static AppExecutors instance;

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Executor ui = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static synchronized AppExecutors get() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor uiExecutor() {
        return ui;
    }

    public Executor backgroundExecutor() {
        return background;
    }
}
