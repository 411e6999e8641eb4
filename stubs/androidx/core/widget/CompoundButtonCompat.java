// Stand-in for androidx.core.widget.CompoundButtonCompat (androidx core is published only as an AAR): the button
// tint, on the platform CompoundButton.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {

    public static ColorStateList getButtonTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
