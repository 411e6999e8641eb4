// Stand-in for Material's R.styleable (obfuscated name; Material is published only as an AAR): Y2 =
// MaterialCheckBox, Z2 = its buttonTint, a3 = its useMaterialThemeColors, declared in res/values/attrs.xml.
package h3;

import com.example.itsystems.projectsicoamovil.R;

public final class l_2 {
    public static final int[] Y2 = R.styleable.MaterialCheckBox;
    public static final int Z2 = R.styleable.MaterialCheckBox_android_buttonTint;
    public static final int a3 = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
