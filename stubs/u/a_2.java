// Stand-in for androidx.core.app.ActivityCompat under its obfuscated name (j = requestPermissions).
package u;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 extends ActivityCompat {

    public static void j(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
