// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat is published only as an AAR) under its
// obfuscated name: the FragmentActivity stand-in with the platform action bar
// (G = getSupportActionBar, null when the theme has no action bar; D = navigate up, which leaves the
// screen).
package d;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class f_2 extends FragmentActivity {

    public a_2 G() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    public void D() {
        finish();
    }
}
