/*
 * Runs as a scheduled job that listens for a connectivity broadcast while active. onCreate builds
 * a ConnectivityReceiver with this service as listener. onStartJob registers it for a decoded
 * action and initializes ApiRepository, and onStopJob unregisters it, so the calls must come in
 * that order. Each broadcast reaches onNetworkState, which runs a NetworkChecker check. The result
 * toasts a message, reads Parametros from DatabaseHelper and may enqueue SyncService work with an
 * extra.
 */
package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import app.api2.ApiRepository;
import app.net.NetworkChecker;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.ConnectivityReceiver;

import app.binding.ServiceException;

import strings.StringDecoder;
import app.location.TextUtil;

public class NetworkSchedulerService extends JobService implements ConnectivityReceiver.ConnectivityListener{
    private static final String TAG = NetworkSchedulerService.class.getSimpleName();
    /**
     * Created in onCreate, registered in onStartJob and unregistered in onStopJob. Calling
     * unregisterReceiver for a receiver that was not registered throws IllegalArgumentException.
     */
    private ConnectivityReceiver connectivityReceiver;

    @Override
    public void onNetworkState(NetworkChecker networkChecker) {
        try {
            // A ServiceException from check is dropped, so no toast or sync happens for that
            // broadcast.
            networkChecker.check(new NetworkChecker.Callback() {


                @Override
                public void onResult(boolean connected, boolean hasContent) {
                    String message;
                    if(Integer.parseInt("0") != 0){
                        message = null;
                    }else {
                        int seed = StringDecoder.seed();
                        // The toast text differs only by connected, not by hasContent.
                        if (connected) {
                            message = StringDecoder.decode(86, seed * 2 % seed == 0 ? "" : TextUtil.decode("", 88));
                        } else {
                            message = StringDecoder.decode(4, seed * 4 % seed == 0 ? "" : StringDecoder.decode(56, ""));
                        }
                    }
                    Toast.makeText(getApplicationContext(), message , Toast.LENGTH_SHORT).show();
                    // The database is opened and closed within this callback, reading Parametros
                    // once per result. A null result means nothing is enqueued.
                    DatabaseHelper db = new DatabaseHelper(NetworkSchedulerService.this);
                    Parametros parametros;
                    if(Integer.parseInt("0") != 0){
                        parametros = null;
                    }else {
                        parametros = db.getParametros();
                    }
                    db.close();

                    if (parametros != null) {

                        boolean wifi = parametros.isOnlyWIFI();

                        // When isOnlyWIFI() is true, work is queued only if both connected and
                        // hasContent are true. Otherwise connected alone is enough.
                        if (wifi) {
                            if(!hasContent || !connected)return;
                            Intent intent;
                            if(Integer.parseInt("0") != 0){
                                intent = null;
                            }else {
                                intent = new Intent(NetworkSchedulerService.this, SyncService.class);
                            }
                            String name;
                            if(Integer.parseInt("0") != 0){
                                name = null;
                            }else {
                                int nameSeed = StringDecoder.seed();
                                name = StringDecoder.decode(5, nameSeed * 3 % nameSeed == 0 ? "" : TextUtil.decode("", 118));
                            }
                            String value;
                            if(Integer.parseInt("0") != 0){
                                value = null;
                            }else {
                                int valueSeed = StringDecoder.seed();
                                value = StringDecoder.decode(5, valueSeed * 2 % valueSeed != 0 ? TextUtil.decode("", 88) : "");
                            }
                            // Each branch attaches its own decoded name and value, so SyncService
                            // can tell which condition queued the work.
                            intent.putExtra(name, value);
                            SyncService.enqueueWork(NetworkSchedulerService.this, intent);
                        } else {
                            if(!connected)return;
                            Intent intent;
                            if(Integer.parseInt("0") != 0){
                                intent = null;
                            }else {
                                intent = new Intent(NetworkSchedulerService.this, SyncService.class);
                            }
                            String name;
                            if(Integer.parseInt("0") != 0){
                                name = null;
                            }else {
                                int nameSeed = StringDecoder.seed();
                                name = StringDecoder.decode(-45, nameSeed * 2 % nameSeed == 0 ? "" : StringDecoder.decode(100, ""));
                            }
                            String value;
                            if(Integer.parseInt("0") != 0){
                                value = null;
                            }else {
                                int valueSeed = StringDecoder.seed();
                                value = StringDecoder.decode(132, valueSeed * 4 % valueSeed == 0 ? "" : StringDecoder.decode(79, ""));
                            }
                            intent.putExtra(name, value);
                            SyncService.enqueueWork(NetworkSchedulerService.this, intent);
                        }
                    }
                }

            });
        } catch (ServiceException e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String message;
        if(Integer.parseInt("0") != 0){
            message = null;
        }else {
            int seed = StringDecoder.seed();
            // 827/129 is integer division and evaluates to 6.
            message = StringDecoder.decode(827/129, seed * 5 % seed != 0 ? StringDecoder.decode(123, "") : "");
        }
        if(Integer.parseInt("0") == 0){
            Log.i(TAG, message);
        }
        // The receiver must exist before onStartJob registers it. Passing this routes its
        // broadcasts to onNetworkState.
        connectivityReceiver = new ConnectivityReceiver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message;
        if(Integer.parseInt("0") != 0){
            message = null;
        }else {
            int seed = StringDecoder.seed();
            message = StringDecoder.decode(56, seed * 3 % seed != 0 ? StringDecoder.decode(120, "") : "");
        }
        Log.i(TAG, message);
        // START_NOT_STICKY means a start through startService is not recreated after the process
        // is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        StringBuilder sb = new StringBuilder();
        int seed;
        if(Integer.parseInt("0") != 0){
            seed = 1;
        }else {
            seed = TextUtil.seed();
        }
        String str = seed * 2 % seed == 0 ? "" : StringDecoder.decode(67, "");
        if(Integer.parseInt("0") == 0){
            str = TextUtil.decode(str, 146);
        }
        // Appends the receiver's toString to the log line, which shows whether onCreate already
        // assigned it.
        sb.append(str).append(connectivityReceiver);
        Log.i(TAG, sb.toString());
        int filterSeed = TextUtil.seed();
        IntentFilter intentFilter = new IntentFilter(TextUtil.decode(filterSeed * 3 % filterSeed != 0
                ? StringDecoder.decode(30, "") : "", 6));

        if(Integer.parseInt("0") == 0){
            // Integer.parseInt("0") is 0, so the receiver is always registered here, tied to this
            // service's context.
            registerReceiver(connectivityReceiver, intentFilter);
        }
        // ApiRepository is initialized with this service as context on every job start.
        ApiRepository.getInstance().init(this, "", "");

        // Returning true keeps the job active after this method returns. The receiver then stays
        // registered until the system calls onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        String message;
        if(Integer.parseInt("0") != 0){
            message = null;
        }else {
            int seed = StringDecoder.seed();
            message = StringDecoder.decode(23, seed * 5 % seed == 0 ? "" : StringDecoder.decode(13, ""));
        }
        if(Integer.parseInt("0") == 0){
            Log.i(TAG, message);
        }

        // Removes the registration made in onStartJob.
        unregisterReceiver(connectivityReceiver);

        // Returning true asks JobScheduler to reschedule the job after it is stopped.
        return true;
    }
}
