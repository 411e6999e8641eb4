// Stand-in for Play services' SupportLifecycleFragmentImpl (renamed): a support fragment that starts activities for
// its client.
package app.gms.api;

import android.app.Fragment;

public class SupportFragment extends Fragment implements FragmentHost {
}
