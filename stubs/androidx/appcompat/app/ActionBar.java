// Stand-in for androidx.appcompat.app.ActionBar (appcompat is published only as an AAR): the activity's
// platform android.app.ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        actionBar.setBackgroundDrawable(drawable);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
