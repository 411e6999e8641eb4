/*
 * Extends the base presenter so that every send of a document is followed by an evidence upload on
 * a background executor. It keeps its own copy of the document given to setRecibo, because send
 * needs the document's id. The static upload reads the document's file names from the database,
 * asks the server which of them it already holds, and posts only the rest, reporting progress to
 * the listener.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Context;

import com.example.itsystems.projectsicoamovil.Models.ReciboData;
import com.example.itsystems.projectsicoamovil.Models.Response;
import com.google.gson.Gson;

import java.util.List;

import app.api2.ApiRepository;
import app.date.Presenter;
import app.net.CountingRequestBody;
import app.notification.AppExecutors;

/**
 * The record list's presenter: sends the document as Presenter does, then, on the same background thread,
 * the document's evidence files that the server does not hold yet (POST checkEvidencias, then POST evidencia
 * with the upload progress).
 */
public class BicoSendPresenter extends Presenter {
    private final Activity activity;
    private final CountingRequestBody.ProgressListener progress;
    private ReciboData recibo;

    BicoSendPresenter(Activity activity, CountingRequestBody.ProgressListener progress) {
        super(activity, null);
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void setRecibo(ReciboData recibo) {
        super.setRecibo(recibo);
        // Must be called before send, which reads the document id from this field.
        this.recibo = recibo;
    }

    @Override
    public void send(boolean print) {
        super.send(print);
        final int idRecibo = recibo.getIdRecibo();
        // The background task receives the application context instead of the activity.
        final Context context = activity.getApplicationContext();
        AppExecutors.get().backgroundExecutor().execute(() -> uploadEvidencias(context, idRecibo, progress));
    }

    /** Uploads the document's evidence files the server does not hold yet; true when none is missing there. */
    public static boolean uploadEvidencias(Context context, int idRecibo, CountingRequestBody.ProgressListener progress) {
        DatabaseHelper db = new DatabaseHelper(context);
        List<String> names = db.getImagenesRecibo(idRecibo);
        // The database is closed before any network call.
        db.close();
        if (names.isEmpty()) {
            // A document with no evidence counts as fully uploaded, and the server is not
            // contacted.
            return true;
        }
        try {
            ApiRepository repository = ApiRepository.getInstance();
            repository.init(context, "", "");
            Response<List<String>> held = repository.checkEvidencias(new Gson().toJson(names));
            // A null response means the check did not complete: nothing is uploaded and false is
            // returned.
            if (held == null) {
                return false;
            }
            if (held.getData() != null) {
                // Names the server already holds are removed. Example: [a, b, c] with b held
                // leaves [a, c] to upload.
                names.removeAll(held.getData());
            }
            // When every file is already held, nothing is posted and the result is true. Otherwise
            // the result is true only when the upload returns Boolean.TRUE, so a null result
            // counts as a failure.
            return names.isEmpty() || Boolean.TRUE.equals(repository.uploadEvidencia(context, names, progress));
        } catch (RuntimeException e) {
            // no session yet: the files stay for the background sending
            e.printStackTrace();
            return false;
        }
    }
}
