// Stand-in for Material's com.google.android.material.internal.ThemeEnforcement (Material is published only as an
// AAR): obtainStyledAttributes, without the theme checks.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
                                                    int defStyleRes) {
        // Unlike Material's ThemeEnforcement, it never checks the context's theme, so it never
        // throws for a theme that isn't AppCompat or MaterialComponents.
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
