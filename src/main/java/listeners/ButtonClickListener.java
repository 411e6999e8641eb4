/*
 * Starts an activity by class name, built from the host activity's package name plus a fixed
 * suffix, so the target class is never imported or referenced here.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// The floating button of the app's screens: opens the list of harvest documents to send (BicoListActivity).
public class ButtonClickListener implements View.OnClickListener {
    private final Activity activity;

    public ButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + ".BicoListActivity");
        activity.startActivity(intent);
    }
}
