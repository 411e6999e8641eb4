package app.ui;

import android.app.Activity;

// The same floating-button listener as listeners.ButtonClickListener.
public class ButtonClickListener extends listeners.ButtonClickListener {
    public ButtonClickListener(Activity activity) {
        super(activity);
    }
}
