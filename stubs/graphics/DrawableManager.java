// Stand-in for androidx.appcompat's AppCompatResources under a renamed name (appcompat is published only as an
// AAR): the drawable from the Context, with the Context's theme.
package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {

    public static Drawable getDrawable(Context context, int resId) {
        // Plain Context.getDrawable, without the vector and tint compatibility of
        // AppCompatResources.
        return context.getDrawable(resId);
    }
}
