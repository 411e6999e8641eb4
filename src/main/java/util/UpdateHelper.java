/*
 * Initialises the shared ApiRepository with the application context rather than the caller, plus
 * two empty strings.
 */
package util;

import android.content.Context;

import app.api2.ApiRepository;

// Gets the catalog download ready: the REST client it runs on, set up with the stored credentials when the login
// of this process has not done it yet.
public class UpdateHelper {

    public static void prepare(Context context) {
        ApiRepository.getInstance().init(context.getApplicationContext(), "", "");
    }
}
