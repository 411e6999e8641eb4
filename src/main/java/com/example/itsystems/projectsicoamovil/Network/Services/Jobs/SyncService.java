package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Queue of upload work, run as a JobService (the way a JobIntentService runs on API 26+): enqueueWork hands the
 * Intent to the JobScheduler, onStartJob takes the queued Intents one by one on a worker thread.
 */
public class SyncService extends JobService {

    static final int JOB_ID = 1000;

    public static void enqueueWork(Context context, Intent work) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, SyncService.class))
                .setOverrideDeadline(0)
                .build();
        scheduler.enqueue(job, new JobWorkItem(work));
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JobWorkItem item;
                while ((item = params.dequeueWork()) != null) {
                    onHandleWork(item.getIntent());
                    params.completeWork(item);
                }
                jobFinished(params, false);
            }
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    // One queued upload request. The upload of the pending records and evidence is not written yet (issue 7/10).
    protected void onHandleWork(Intent intent) {
    }
}
