// Stand-in for androidx.fragment.app.FragmentActivity (the fragment library is published only as an AAR):
// a platform Activity whose support fragment manager is its platform fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
