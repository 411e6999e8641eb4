// Stand-in for androidx.appcompat.widget.AppCompatCheckBox (obfuscated name; appcompat is published only as an
// AAR): the platform CheckBox.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class q0_2 extends CheckBox {

    public q0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
