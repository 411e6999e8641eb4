// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat is published only as an AAR): the
// FragmentActivity stand-in with the platform action bar (getSupportActionBar is null when the theme has no
// action bar; onSupportNavigateUp leaves the screen, as going up to the screen that opened it does).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public boolean onSupportNavigateUp() {
        // Always finishes and returns true. Appcompat returns false when no parent activity is
        // declared.
        finish();
        return true;
    }
}
