/*
 * Wraps the framework action bar in a Bar whose setters each test for null before acting, so
 * screens can style the bar without first checking whether the theme gives one. navigateBack
 * simply finishes the screen, which returns to whatever opened it.
 */
package app.base;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

// The app's base screen: its action bar, and the way back to the screen that opened it.
public class BaseActivity extends AppCompatActivity {

    protected Bar actionBar() {
        // A new wrapper is made on each call around the framework getActionBar result; when that
        // result is null, every Bar setter silently does nothing.
        return new Bar(getActionBar());
    }

    protected void navigateBack() {
        finish();
    }

    // The screen's action bar; does nothing when the theme has none.
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setBackground(Drawable drawable) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(drawable);
            }
        }

        public void setHomeButtonEnabled(boolean enabled) {
            if (actionBar != null) {
                // Both flags are set together, so the home button is either clickable and showing
                // the up indicator, or neither.
                actionBar.setHomeButtonEnabled(enabled);
                actionBar.setDisplayHomeAsUpEnabled(enabled);
            }
        }

        public void setTitle(CharSequence title) {
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }

        public void setSubtitle(CharSequence subtitle) {
            if (actionBar != null) {
                actionBar.setSubtitle(subtitle);
            }
        }
    }
}
