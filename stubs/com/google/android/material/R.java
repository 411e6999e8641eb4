// Stand-in for Material's R (Material is published only as an AAR): the attributes that app/widget reads, as the
// platform theme names them (colorOnSurface is colorForeground, colorSurface is colorBackground), and the
// check box style and attributes declared in res/values/styles.xml and attrs.xml.
package com.google.android.material;

public final class R {

    public static final class attr {
        public static final int checkboxStyle = android.R.attr.checkboxStyle;
        public static final int colorControlActivated = android.R.attr.colorControlActivated;
        public static final int colorOnSurface = android.R.attr.colorForeground;
        public static final int colorSurface = android.R.attr.colorBackground;
    }

    public static final class style {
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox =
                com.example.itsystems.projectsicoamovil.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    }

    public static final class styleable {
        public static final int[] MaterialCheckBox = com.example.itsystems.projectsicoamovil.R.styleable.MaterialCheckBox;
        public static final int MaterialCheckBox_buttonTint =
                com.example.itsystems.projectsicoamovil.R.styleable.MaterialCheckBox_android_buttonTint;
        public static final int MaterialCheckBox_useMaterialThemeColors =
                com.example.itsystems.projectsicoamovil.R.styleable.MaterialCheckBox_useMaterialThemeColors;
    }
}
