// Stand-in for androidx.core.content.ContextCompat under a renamed name (checkPermission = checkSelfPermission).
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionHelper extends ContextCompat {

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
