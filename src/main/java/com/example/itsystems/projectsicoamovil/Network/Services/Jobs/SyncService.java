/*
 * Runs as a JobIntentService: enqueueWork schedules it, onCreate builds the notifier, and
 * onHandleWork walks the pending ids on the service's background thread. Each document passes
 * through send before it is marked sent. The first failure therefore ends the run and leaves that
 * document and all later ones pending. Byte-level upload progress arrives separately through
 * onProgress.
 */
package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.example.itsystems.projectsicoamovil.BicoSendPresenter;
import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.ReciboResult;
import com.example.itsystems.projectsicoamovil.Models.Response;

import java.io.IOException;
import java.util.List;

import app.api2.ApiRepository;
import app.net.CountingRequestBody;
import app.notification.SyncNotifier;

/**
 * Uploads the harvest documents that are not sent yet, each with the evidence files the server does not hold
 * (POST bico, POST checkEvidencias, POST evidencia), marks them sent, and reports the steps through SyncNotifier.
 */
public class SyncService extends JobIntentService implements CountingRequestBody.ProgressListener {
    /**
     * Every enqueueWork for this class uses this one id, as JobIntentService requires for a given
     * service class.
     */
    private static final int JOB_ID = 1000;

    private SyncNotifier notifier;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyncService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = new SyncNotifier(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        DatabaseHelper db = new DatabaseHelper(this);
        try {
            List<Integer> pendientes = db.getRecibosPendientes();
            // With nothing pending, the run reports a cancel and returns before sendSyncStarted,
            // so no progress is shown.
            if (pendientes.isEmpty()) {
                notifier.sendSyncCanceled();
                return;
            }
            notifier.sendSyncStarted();
            ApiRepository repository = ApiRepository.getInstance();
            repository.init(this, "", "");
            for (int i = 0; i < pendientes.size(); i++) {
                int idRecibo = pendientes.get(i);
                send(db, repository, idRecibo);
                // Reached only after send returns normally; an exception from send skips this and
                // leaves the loop, so that document stays pending for the next run.
                db.markSent(idRecibo);
                // Gives the integer percentage of documents done: with 3 pending it reports 33,
                // 66, then 100.
                notifier.sendProgress((i + 1) * 100 / pendientes.size());
            }
        } catch (IOException | RuntimeException e) {
            // no session, no server, or the server refused: the documents left stay pending
            notifier.showErrorNotification(e);
        } finally {
            db.close();
        }
    }

    private void send(DatabaseHelper db, ApiRepository repository, int idRecibo) throws IOException {
        Response<ReciboResult> answer = repository.sendRecibo(db.getReciboAux(idRecibo));
        // A missing answer or missing data counts as not received and becomes an IOException,
        // which ends the whole run.
        if (answer == null || answer.getData() == null) {
            throw new IOException("POST bico: document " + idRecibo + " not received");
        }
        // Runs only after the document itself was accepted. The service passes itself as both the
        // Context and the last argument; as a CountingRequestBody.ProgressListener it can receive
        // byte counts in onProgress.
        if (!BicoSendPresenter.uploadEvidencias(this, idRecibo, this)) {
            throw new IOException("POST evidencia: files of document " + idRecibo + " not received");
        }
    }

    @Override
    public void onProgress(long downloaded, long total, int progressStep, int totalSize) {
        // Skips zero or unknown totals, which would divide by zero; otherwise it passes a fraction
        // from 0 to 1, so 512 of 2048 bytes gives 0.25.
        if (total > 0) {
            notifier.sendProgressPercent((double) downloaded / total, totalSize, progressStep);
        }
    }
}
