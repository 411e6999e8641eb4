package app.notification;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The app's executors: one background thread for network checks, and the main thread for their results.
public class AppConfig {
    private static AppConfig instance;

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Executor ui = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static synchronized AppConfig get() {
        if (instance == null) {
            instance = new AppConfig();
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
