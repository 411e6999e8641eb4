// Stand-in for androidx.core.content.ContextCompat under a renamed name (check = checkSelfPermission).
package checks;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionChecker extends ContextCompat {

    public static int check(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
