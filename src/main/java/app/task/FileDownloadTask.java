/*
 * Downloads a file over HTTP into local storage behind a horizontal progress dialog and reports
 * the outcome as toast text. downloadFile builds the URL from the stored parameters. It copies the
 * response body in 1024-byte chunks into the FileCache output for the same path and publishes a
 * percentage after each chunk, which updateProgress writes into the dialog. Success and every
 * handled failure are returned as a message string. showResult dismisses the dialog, shows that
 * string and then calls the listener if one is set.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.api2.ApiRepository;
import app.date.FileCache;
import app.location.TextUtil;
import app.text.StringDecoder;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.R;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
  * AsyncTask to download files from a path.
  */
public class FileDownloadTask extends AsyncTask {

    /**
     * Optional; only the second constructor sets it, and showResult skips the callback while it is
     * null.
     */
    public DownloadListener listener = null;
    private Context context;
    private ProgressDialog progressDialog;
    private FileCache storage;

    /**
     * Creates the class.
     * @param context the context.
     */
    public FileDownloadTask(Context context) {
        this.storage = new FileCache();
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Creates the class.
     * @param context the context.
     * @param listener the listener of the download finish
     */
    public FileDownloadTask(Context context, DownloadListener listener) {
        this.storage = new FileCache();
        this.context = context;
        progressDialog = new ProgressDialog(context);
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // execute must receive a String array whose first element is the relative path.
            return downloadFile((String[])params);
        } catch (DownloadException e) {
            return null;
        }
    }

    /**
     * Gets the file to download.
     * @param urls the url path
     * @return the resultado of the operation
     */
    protected String downloadFile(String... urls) {
        // Only the first element is used; it serves both as the remote path and as the local file
        // name passed to storage.openOutput.
        String path = urls[0];
        int seed = 1;
        try
        {
            URL url;
            HttpURLConnection connection;
            DatabaseHelper dbHelper;
            dbHelper = new DatabaseHelper(context.getApplicationContext());

            Parametros parametro= Integer.parseInt("0")!=0?null:dbHelper.getParametros();
            // When the stored parameters ask for the secured script container, ApiRepository
            // supplies the full URL; otherwise the path is appended to the server_base_url string
            // resource.
            if(parametro.isContenedorJSConSeguridad()){
                url = new URL(ApiRepository.getInstance().fetchScriptFile(path));
            }else {
                int prefixSeed = StringDecoder.seed();
                url = new URL(context.getString(R.string.server_base_url) + path);
            }
            // The database helper is closed once the URL is built, before any network work starts.
            dbHelper.close();

            connection = Integer.parseInt("0")!=0?null:(HttpURLConnection)url.openConnection();
            connection.connect();

            // Any status other than 200 stops the download before a local file is opened and
            // returns a message string instead.
            if (connection.getResponseCode() != 200) {
                boolean skipError = Integer.parseInt("0")!=0;
                int errorSeed = skipError?1:StringDecoder.seed();
                return StringDecoder.decode(skipError?1:4, errorSeed*4%errorSeed==0?"":TextUtil.decode("",74));
            }
            FileOutputStream fileOutput = storage.openOutput(context, path);

            // When storage.openOutput gives no stream, a message is returned and no response data
            // is read.
            if (fileOutput == null) {
                boolean skipError = Integer.parseInt("0")!=0;
                int errorSeed = skipError?1:StringDecoder.seed();
                return StringDecoder.decode(skipError?1:4, errorSeed*3%errorSeed==0?"":StringDecoder.decode(81,""));
            }
            InputStream inputStream = connection.getInputStream();
            int total;
            if (Integer.parseInt("0")!=0) {
                total = 1;
                inputStream = null;
            } else {
                // The byte length declared by the server, used below as the denominator of the
                // percentage.
                total = connection.getContentLength();
            }
            int i = 0;
            byte data[] = new byte[1024];
            int count;

            while ((count = inputStream.read(data)) != -1) {

                fileOutput.write(data, 0, count);
                i = Integer.parseInt("0")!=0 ? 1 : i + count;

                Integer[] progress = Integer.parseInt("0")!=0? null : new Integer[1];
                // Percentage of bytes written so far: with total 4096, after two full 1024-byte
                // reads i is 2048, and (2048 / 4096f) * 100 gives 50.
                progress[0] = Integer.parseInt("0")!=0 ? 1 : (int) ((i / (float) total) * 100);
                publishProgress(progress);
            }

            //Close file output stream
            fileOutput.close();
        }catch (MalformedURLException e) {
            // Malformed URLs and I/O failures each map to their own message string, which becomes
            // the toast text.
            boolean skipResult = Integer.parseInt("0")!=0;
            if (!skipResult) {
                seed = StringDecoder.seed();
            }
            return StringDecoder.decode(skipResult?1:62, seed*2%seed!=0?StringDecoder.decode(12,""):"");
        } catch (IOException e) {
            boolean skipResult = Integer.parseInt("0")!=0;
            if (!skipResult) {
                seed = StringDecoder.seed();
            }
            return StringDecoder.decode(skipResult?1:121, seed*4%seed==0?"":TextUtil.decode("",35));
        }
        boolean skipResult = Integer.parseInt("0")!=0;
        if (!skipResult) {
            seed = StringDecoder.seed();
        }
        // Reached only after the whole body has been copied and the output closed; this string is
        // the success message.
        return StringDecoder.decode(skipResult?1:19, seed*5%seed!=0?StringDecoder.decode(70,""):"");
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            showResult((String) result);
        } catch (DownloadException e) {
        }
    }

    /**
     * Show the result of the download in a toast and notify the listener.
     * @param data the result
     */
    protected void showResult(String data) {
        super.onPostExecute(data);

        if (Integer.parseInt("0")==0) {
            progressDialog.dismiss();
        }
        // The toast shows whatever string downloadFile returned, so success and each failure case
        // appear here.
        Toast.makeText(context, data,Toast.LENGTH_SHORT).show();

        if(listener != null){
            // onDownloaded takes no argument and also runs after error messages, so the listener
            // cannot tell success from failure through it.
            listener.onDownloaded();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        boolean skipTitle = Integer.parseInt("0")!=0;
        ProgressDialog dialog = skipTitle ? null : this.progressDialog;
        int titleSeed = skipTitle ? 1 : TextUtil.seed();
        String title = titleSeed*2%titleSeed!=0?TextUtil.decode("",98):"";
        if (Integer.parseInt("0")==0) {
            title = TextUtil.decode(title,120);
        }
        dialog.setTitle(title);
        if (Integer.parseInt("0")==0) {
            // The horizontal style makes the bar follow the integer passed to setProgress in
            // updateProgress.
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        int messageSeed = TextUtil.seed();
        String message = messageSeed*5%messageSeed==0?"":TextUtil.decode("",65);
        if (Integer.parseInt("0")==0) {
            message = TextUtil.decode(message,5);
        }
        this.progressDialog.setMessage(message);

        // The user cannot dismiss the dialog; only showResult closes it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();

    }

    @Override
    protected void onProgressUpdate(Object[] params) {
        try {
            updateProgress((Integer[]) params);
        } catch (DownloadException e) {
        }
    }

    /**
     * Updates the dialog
     * @param num
     */
    protected void updateProgress(Integer... num) {
        try {
            super.onProgressUpdate(num);
            // num[0] is the percentage computed in downloadFile's read loop.
            this.progressDialog.setProgress(num[0]);
        } catch (DownloadException e) {
        }
    }

    /**
     * Listener for the end of the download.
     */
    public static interface DownloadListener{
        void onDownloaded();
    }
}
