// Stand-in for Play services' LifecycleActivity (renamed): the activity whose lifecycle manages a client.
package app.gms.api;

import android.app.Activity;

public final class LifecycleHost {
    private final Activity activity;

    public LifecycleHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
