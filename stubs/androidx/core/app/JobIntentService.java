// Stand-in for androidx.core.app.JobIntentService (androidx core is published only as an AAR): the work is
// handed to the service with startService, as JobIntentService does before Android O, and each Intent is
// handled in turn on one worker thread; the service stops itself when the work is done.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JobIntentService extends Service {
    private ExecutorService worker;

    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        // jobId is ignored and startService is used on every API level, whereas JobIntentService
        // schedules through JobScheduler from Android O on.
        context.startService(new Intent(work).setComponent(new ComponentName(context, cls)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                onHandleWork(intent);
                stopSelf(startId);
            }
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    protected abstract void onHandleWork(Intent intent);
}
