// Stand-in for Material's MaterialThemeOverlay (Material is published only as an AAR): wrap gives the context
// themed with the materialThemeOverlay that the attributes or the default style name, if any.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.example.itsystems.projectsicoamovil.R;

public final class MaterialThemeOverlay {

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(set, new int[] {R.attr.materialThemeOverlay},
                defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        // Unlike Material, which keeps a context that already wears the same overlay and then
        // reapplies the view's android:theme on top, this stub always wraps when the overlay is
        // nonzero.
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
