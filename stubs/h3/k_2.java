// Stand-in for Material's R.style (obfuscated name; Material is published only as an AAR): n =
// Widget.MaterialComponents.CompoundButton.CheckBox, declared in res/values/styles.xml.
package h3;

import com.example.itsystems.projectsicoamovil.R;

public final class k_2 {
    public static final int n = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
