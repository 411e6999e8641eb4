// Stand-in for androidx.core.app.ActivityCompat under a renamed name (requestPermissions inherited;
// shouldShowRationale = shouldShowRequestPermissionRationale).
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionRequester extends ActivityCompat {

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
