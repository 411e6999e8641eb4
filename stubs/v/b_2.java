// Stand-in for androidx.core.content.ContextCompat under its obfuscated name (a = checkSelfPermission,
// b = getColor, d = getDrawable).
package v;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class b_2 extends ContextCompat {

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int b(Context context, int id) {
        return getColor(context, id);
    }

    public static Drawable d(Context context, int id) {
        return getDrawable(context, id);
    }
}
