/*
 * Reads a file from FileCache on a background thread and collects the lines that contain a key and
 * whose first split element equals it, behind a non-cancelable progress dialog. doInBackground
 * retypes the parameters as a String array for readMatchingLines. onPostExecute passes the list to
 * showLines, which hands it to the listener, dismisses the dialog and shows one toast for an empty
 * result and another for a non-empty one. Read failures are swallowed, and the lines collected so
 * far are returned.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.date.FileCache;
import app.location.TextUtil;
import app.text.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
  * AsyncTask to read files.
  */
public class FileLinesTask extends AsyncTask {

    /**
     * Must be set, because showLines calls it without a null check and a null listener throws
     * NullPointerException.
     */
    public LinesListener listener = null;
    private Context context;
    private ProgressDialog progressDialog;
    private FileCache storage;

    /**
     * Create the asynchronous task.
     * @param context the context.
     * @param listener the lisrtener for the lines
     */
    public FileLinesTask(Context context, LinesListener listener) {
        this.context = context;
        this.progressDialog = new ProgressDialog(this.context);
        this.storage = new FileCache();

        this.listener = listener;
    }

    /**
     * Reads the lines of a file passed paramarray.
     * @param params the text to look for and the file name
     * @return the list of splitted lines
     */
    protected List<String[]> readMatchingLines(String... params)
    {
        // params[0] is the search key and params[1] the file name; fewer than two elements throws
        // before the try is entered.
        String key = params[0];
        String fileName = params[1];

        ArrayList matchingLines = new ArrayList();
        try
        {
            FileInputStream fds = storage.openInput(this.context, fileName);
            // When storage gives no stream, the empty list is returned.
            if (fds != null)
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(fds));
                String line;
                // contains only filters lines in advance; the equality test on parts[0] below
                // decides whether a line is kept.
                while ((line = reader.readLine()) != null) {
                    if (line.contains(key))
                    {
                        // Splitting on the empty pattern breaks the line into one-character
                        // strings, and the whole array is what gets stored.
                        String[] parts = line.split("");
                        if (parts[0].equals(key)) {
                            matchingLines.add(parts);
                        }
                    }
                }
                fds.close();
            }
            return matchingLines;
        }
        catch (Exception e) {}
        // Reached after an exception; the list holds the lines matched before the failure.
        return matchingLines;
    }

    /**
     * Send the lines to the listener and show a toast.
     * @param data
     */
    protected void showLines(List<String[]> data)
    {
        super.onPostExecute(data);

        // Integer.parseInt("0") == 0 is true, so the listener is called on every delivery, before
        // the dialog is dismissed.
        if(Integer.parseInt("0")==0){listener.onLinesLoaded(data);}
        this.progressDialog.dismiss();
        int factor = 4;
        int seed = 1;
        // An empty list and a list with one or more matches get different toast text.
        if (data.size() <= 0)
        {
            if (Integer.parseInt("0")!=0) {
                factor = 1;
            } else {
                seed = TextUtil.seed();
            }
            Toast.makeText(this.context,
                    TextUtil.decode(seed*factor%seed!=0?
                            TextUtil.decode("",108):"",1071), Toast.LENGTH_SHORT).show();
        }else
        {
            if (Integer.parseInt("0")!=0) {
                factor = 1;
            } else {
                seed = TextUtil.seed();
            }
            String text = seed*factor%seed==0?"":TextUtil.decode("",45);
            // A duration of 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(this.context, Integer.parseInt("0")==0?TextUtil.decode(text,105):text, 0).show();
        }

    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        boolean skipTitle = Integer.parseInt("0")!=0;
        ProgressDialog dialog = skipTitle ? null : this.progressDialog;
        int titleSeed = StringDecoder.seed();
        // Integer division: 1447 / 228 is 6, the first argument used because skipTitle is false.
        String title = StringDecoder.decode(skipTitle ? 256 / 228 : 1447 / 228, titleSeed*4%titleSeed!=0?StringDecoder.decode(80,""):"");
        if (Integer.parseInt("0")==0) {
            dialog.setTitle(title);
        }
        int factor = 4;
        int messageSeed = 1;
        if (Integer.parseInt("0")!=0) {
            factor = 1;
        } else {
            messageSeed = StringDecoder.seed();
        }
        String message = StringDecoder.decode(4, messageSeed*factor%messageSeed!=0?TextUtil.decode("",92):"");
        if (Integer.parseInt("0")==0) {
            this.progressDialog.setMessage(message);
        }
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // Arrays.copyOf retypes the Object array as String[]; a non-String element throws
            // ArrayStoreException, which the TaskException catch does not handle.
            return readMatchingLines(Arrays.copyOf(params, params.length, String[].class));
        } catch (TaskException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            showLines((List)result);
        } catch (TaskException e) {
        }
    }

    public static interface LinesListener{
        void onLinesLoaded(List<String[]> lines);
    }
}
