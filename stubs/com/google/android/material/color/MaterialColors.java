// Stand-in for Material's MaterialColors (Material is published only as an AAR): getColor of a theme attribute,
// layer (a colour with the given alpha laid over another).
package com.google.android.material.color;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {

    public static int getColor(View view, int colorAttributeResId) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + colorAttributeResId);
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int fgA = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        int bgA = Color.alpha(backgroundColor);
        int a = 0xFF - ((0xFF - bgA) * (0xFF - fgA)) / 0xFF;
        return Color.argb(a,
                component(Color.red(overlayColor), fgA, Color.red(backgroundColor), bgA, a),
                component(Color.green(overlayColor), fgA, Color.green(backgroundColor), bgA, a),
                component(Color.blue(overlayColor), fgA, Color.blue(backgroundColor), bgA, a));
    }

    private static int component(int fgC, int fgA, int bgC, int bgA, int a) {
        return a == 0 ? 0 : (0xFF * fgC * fgA + bgC * bgA * (0xFF - fgA)) / (a * 0xFF);
    }
}
