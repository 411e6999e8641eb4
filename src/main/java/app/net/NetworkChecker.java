/*
 * Checks reachability off the UI thread and reports back on it. check queues probe on the
 * background executor. probe reads the Wi-Fi state and reports false at once when there is no
 * active connection. Otherwise it requests R.string.probe_url and treats only a 204 status as
 * success. Every outcome goes through postResult, which runs the callback on the UI executor.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URL;

import java.net.HttpURLConnection;

import app.notification.AppExecutors;
import com.example.itsystems.projectsicoamovil.R;
import strings.StringDecoder;
import app.location.TextUtil;

public class NetworkChecker {
    private final AppExecutors executors;
    private final Context context;

    public NetworkChecker(AppExecutors executors, Context context) {
        this.executors = executors;
        this.context = context;
    }

    private boolean isOnline() {
        String service = "";
        if (Integer.parseInt("0") == 0) {
            int key = TextUtil.randomKey();
            if (key * 2 % key != 0) {
                service = StringDecoder.decode(81, "");
            }
        }
        if (Integer.parseInt("0") == 0) {
            service = TextUtil.transform(service, 1665);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(service);

        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // A network that is still connecting already counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private boolean isOnWifi() {
        String service = "";
        if (Integer.parseInt("0") == 0) {
            int key = TextUtil.randomKey();
            if (key * 3 % key != 0) {
                service = TextUtil.transform("", 78);
            }
        }
        if (Integer.parseInt("0") == 0) {
            service = TextUtil.transform(service, 77);
        }
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(service);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Only the active network's type counts; any other type, such as mobile, gives false.
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void probe(Callback callback){
        // The Wi-Fi state is read first and sent with every result, including the offline and
        // failure ones.
        boolean  wifiState = isOnWifi();
        if (isOnline()){
            HttpURLConnection urlc = null;
            try {
                int key = TextUtil.randomKey();
                URL url = new URL(context.getString(R.string.probe_url));
                if (Integer.parseInt("0") == 0){
                    urlc = (HttpURLConnection) url.openConnection();
                }
                // Only the connect timeout is bounded, at 1000 ms; reading the response has no
                // timeout set here.
                urlc.setConnectTimeout(1000);

                urlc.connect();
                // Any status other than 204, including 200, is reported as unreachable.
                boolean resultOfCheck = (urlc.getResponseCode() == 204) ;
                postResult(callback,resultOfCheck,wifiState);
                urlc.disconnect();
            } catch (Exception e) {
                postResult(callback,false,wifiState);
                if (urlc != null)
                    urlc.disconnect();
            }
        }else{
            postResult(callback,false,wifiState);
        }
    }

    private static void notifyResult(Callback callback,boolean resultOfCheck,
                                     boolean  wifiState){
        try {
            callback.onResult(resultOfCheck,wifiState);
        }catch (NetworkCheckException ignored){

        }
    }

    private void postResult(Callback callback,boolean resultOfCheck,
                            boolean  wifiState){
        try {
            executors.uiExecutor().execute(()-> notifyResult(callback,resultOfCheck,wifiState));
        }catch (NetworkCheckException ignored){

        }
    }


    /**
     * The lock covers only submitting the task, not the probe itself, so overlapping calls each
     * queue their own probe.
     */
    public synchronized void check(final Callback callback){
        try {
            executors.backgroundExecutor().execute(()-> probe(callback));
        }catch (NetworkCheckException ignored){

        }
    }

    public interface Callback{
        /**
         * result is true only after a 204 reply; wifiState is the Wi-Fi state read when the probe
         * started.
         */
        void onResult(boolean result, boolean wifiState);
    }
}
