/*
 * Reads the user name and password typed on the login layout and checks them on a worker thread
 * through ApiRepository, so the network call never blocks the UI. The answer comes back on the UI
 * thread, where onLogin picks one of three outcomes: no server, rejected, or accepted. On success
 * the credentials go to preferences before the network job is scheduled. Then the welcome screen
 * starts with the user's data as extras, and this screen finishes.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.NetworkSchedulerService;

import app.api2.ApiRepository;
import app.date.PrefsHelper;
import app.date.RandomCodes;
import app.location.TextUtil;
import strings.StringDecoder;

// Launcher and login screen: logs the inspector in on the server, keeps the credentials for the background jobs,
// schedules the network job and opens the welcome screen.
public class MainActivity extends Activity {
    /**
     * The id of the connectivity job; JobScheduler replaces a pending job that has the same id, so
     * logging in again never queues a second copy.
     */
    static final int NETWORK_JOB_ID = 1;

    EditText userField;
    EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_login);
        // Btn_Entrar reads these two fields, so they must be set here before any tap can reach it.
        userField = (EditText) findViewById(R.id.TxtUsuario);
        passwordField = (EditText) findViewById(R.id.TxtPassword);
    }

    public void Btn_Entrar(View view) {
        // Only the user name is trimmed; spaces in a password count as part of it.
        final String username = userField.getText().toString().trim();
        final String password = passwordField.getText().toString();
        // Checked after trimming, so a user name made only of spaces counts as empty and no
        // request is sent.
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.login_campos_vacios, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot start a
        // parallel login; it is enabled again on the UI thread before onLogin runs.
        view.setEnabled(false);
        final View button = view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new random session key for each attempt; it is sent with the login and handed
                // on to the welcome screen.
                String sessionKey = RandomCodes.randomCode();
                User user;
                try {
                    ApiRepository repository = ApiRepository.getInstance();
                    // init receives the typed credentials before login is called on the same
                    // repository.
                    repository.init(getApplicationContext(), username, password);
                    user = repository.login(new UserRequest(username, password, sessionKey, 0));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    user = null;
                }
                final User result = user;
                // Toasts, views and starting activities must happen on the UI thread, so the
                // result is posted back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        button.setEnabled(true);
                        onLogin(result, username, password, sessionKey);
                    }
                });
            }
        }).start();
    }

    /**
     * Three outcomes: null means the request failed; an id that is null or not positive (0 or -1,
     * say) is a rejection; any id above 0 is a login.
     */
    void onLogin(User user, String username, String password, String sessionKey) {
        if (user == null) {
            Toast.makeText(getApplicationContext(), R.string.login_sin_servidor, Toast.LENGTH_SHORT).show();
            return;
        }
        // On a rejection the server puts its message in the name field, so that field is shown as
        // the toast.
        if (user.GetId() == null || user.GetId() <= 0) {
            // The server's message for a wrong user or password
            Toast.makeText(getApplicationContext(), user.GetNombre(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The keys app.api2.AppConfig.init and app.api2.ApiRepository.init read the credentials back with
        PrefsHelper.putStringPref(this, TextUtil.transform("qvs", 4), username);
        PrefsHelper.putStringPref(this, TextUtil.transform("vpl", 6), password);
        PrefsHelper.putStringPref(this, TextUtil.transform("", -9), username);
        PrefsHelper.putStringPref(this, TextUtil.transform("", 6), password);

        // The job is scheduled only after a successful login.
        scheduleNetworkJob();

        // The extras claas_bienvenido reads, under the keys it reads them with
        Intent intent = new Intent(this, claas_bienvenido.class);
        intent.putExtra(StringDecoder.decode(1431, ""), user.GetId().intValue());
        // A user without a municipality is sent as municipality 0.
        intent.putExtra(StringDecoder.decode(-3, ""), user.GetIdMunicipio() == null ? 0 : user.GetIdMunicipio().intValue());
        intent.putExtra(StringDecoder.decode(-37, ""), user.GetNombre());
        intent.putExtra(StringDecoder.decode(1035, ""), password);
        intent.putExtra(StringDecoder.decode(2331, ""), username);
        // The user id is sent a second time, under another key.
        intent.putExtra(StringDecoder.decode(-30, ""), user.GetId().intValue());
        intent.putExtra(StringDecoder.decode(1739, ""), sessionKey);
        startActivity(intent);
        // finish takes the login screen off the back stack, so Back from the welcome screen does
        // not return here.
        finish();
    }

    // NetworkSchedulerService watches the connection and sends the pending work when it comes back.
    void scheduleNetworkJob() {
        // The job runs no sooner than 1000 ms after scheduling and once any network is up; at 2000
        // ms the deadline makes it run even without a network.
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = new JobInfo.Builder(NETWORK_JOB_ID, new ComponentName(this, NetworkSchedulerService.class))
                .setMinimumLatency(1000)
                .setOverrideDeadline(2000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        scheduler.schedule(job);
    }
}
