// Stand-in for androidx.core.content.res.ResourcesCompat under a renamed name (androidx core is published only as
// an AAR): the drawable from Resources with a Theme.
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceDrawables {

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
