// Stand-in for Material's MaterialResources (Material is published only as an AAR): getColorStateList of a
// styled attribute, following a colour resource it names.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class MaterialResources {

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int id = attributes.getResourceId(index, 0);
        if (id != 0) {
            // Unlike Material, which resolves this through AppCompatResources, this stub uses the
            // platform's Context.getColorStateList.
            ColorStateList value = context.getColorStateList(id);
            if (value != null) {
                return value;
            }
        }
        return attributes.getColorStateList(index);
    }
}
