/*
 * Fetches a catalogue count from ApiRepository on a background thread while an indeterminate
 * progress dialog is shown. onPreExecute opens the dialog and stores it in dialog. doInBackground
 * passes the parameters to loadCount, which uses only the first Integer. onPostExecute hands the
 * result to deliverResult, which dismisses that dialog and notifies the listener. A failed fetch
 * is printed and delivered as null.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.api2.ApiRepository;
import app.location.TextUtil;
import app.text.StringDecoder;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;

/**
  * AsyncTask for the catalogue counting
  */
public class CatalogoCountTask extends AsyncTask {

    public CatalogoCountListener listener = null;
    ProgressDialog dialog;
    private Context context;

    /**
     * Create the asynchronous task.
     * @param context the context
     * @param listener the lisener for the count
     */
    public CatalogoCountTask(Context context, CatalogoCountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Loads the catalogue count
     * @param opciones options to filter the count
     * @return the count
     */
    protected CatalogoCount loadCount(Integer... opciones) {
        CatalogoCount totalCount = null;

        // Only the first option is used, and it is read outside the try, so an empty parameter
        // array throws ArrayIndexOutOfBoundsException here.
        Integer opcion = opciones[0];

        try {
            totalCount = ApiRepository.getInstance().fetchCatalogoCount(opcion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    /**
     * Send the result
     * @param result
     */
    protected void deliverResult(CatalogoCount result) {
        // dialog is assigned in onPreExecute, and that step must have run for it to be non-null
        // here.
        dialog.dismiss();
        if (listener != null) {
            listener.onCountLoaded(result);
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // execute must be given an Integer array for this cast to succeed; a plain Object
            // array fails with ClassCastException.
            return loadCount((Integer[])params);
        } catch (TaskException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            deliverResult((CatalogoCount) result);
        } catch (TaskException e) {
        }
    }

    @Override
    protected void onPreExecute() {

        // Integer.parseInt("0") is 0, so skipTitle is false and the dialog is shown on
        // this.context.
        boolean skipTitle = Integer.parseInt("0")!=0;
        Context context1 = skipTitle?null:this.context;
        int titleSeed = StringDecoder.seed();
        String title = StringDecoder.decode(skipTitle?0:57+99, titleSeed*3%titleSeed!=0?TextUtil.decode("",48):"");

        boolean skipMessage = Integer.parseInt("0")!=0;
        int messageSeed = StringDecoder.seed();
        String message = StringDecoder.decode(skipMessage?1:82, messageSeed*5%messageSeed==0?"":TextUtil.decode("",64));

        // The last argument true makes the dialog indeterminate; this task publishes no progress.
        dialog = ProgressDialog.show(context1,title,message,true);


        super.onPreExecute();
    }

    /**
     * Listener for the counting.
     */
    public static interface CatalogoCountListener{
        void onCountLoaded(CatalogoCount result);
    }
}
