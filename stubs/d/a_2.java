// Stand-in for androidx.appcompat.app.ActionBar (appcompat is published only as an AAR) under its obfuscated
// name: the activity's platform android.app.ActionBar (r = setBackgroundDrawable,
// t = setDisplayHomeAsUpEnabled, w = setTitle).
package d;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void r(Drawable drawable) {
        actionBar.setBackgroundDrawable(drawable);
    }

    public void t(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void w(CharSequence title) {
        actionBar.setTitle(title);
    }
}
