// Stand-in for androidx.fragment.app.FragmentManager (the fragment library is published only as an AAR):
// the activity's platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }
}
