// Stand-in for Play services' LifecycleFragment (renamed): what starts an activity for a result on behalf of a client.
package app.gms.api;

import android.content.Intent;

public interface FragmentHost {
    void startActivityForResult(Intent intent, int requestCode);
}
