// Stand-in for androidx.core.widget.CompoundButtonCompat (obfuscated name; androidx core is published only as an
// AAR): b = getButtonTintList, c = setButtonTintList, on the platform CompoundButton.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class f_2 {

    public static ColorStateList b(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void c(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
