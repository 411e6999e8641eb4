// Stand-in for Material's MaterialResources (obfuscated name; Material is published only as an AAR): a =
// getColorStateList of a styled attribute, following a colour resource it names.
package w3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class f_2 {

    public static ColorStateList a(Context context, TypedArray attributes, int index) {
        int id = attributes.getResourceId(index, 0);
        if (id != 0) {
            ColorStateList value = context.getColorStateList(id);
            if (value != null) {
                return value;
            }
        }
        return attributes.getColorStateList(index);
    }
}
