/*
 * Launches a stored intent from an activity with startActivityForResult, so the result comes back
 * to that activity's onActivityResult under the stored request code. A null intent starts nothing.
 */
package app.binding;

import android.app.Activity;
import android.content.Intent;

final class ActivityIntentLauncher extends IntentLauncher
{
    private final Activity activity;
    private final Intent intent;
    private final int requestCode;
    
    ActivityIntentLauncher(final Intent intent, final Activity activity, final int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void startIntent() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
