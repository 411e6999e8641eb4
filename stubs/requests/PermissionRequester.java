// Stand-in for androidx.core.app.ActivityCompat under a renamed name (request = requestPermissions).
package requests;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionRequester extends ActivityCompat {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
