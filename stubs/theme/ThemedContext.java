// Stand-in for androidx.appcompat.view.ContextThemeWrapper under a renamed name (appcompat is published only as an
// AAR): a Context that answers with the given Theme.
package theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    private final Resources.Theme theme;

    public ThemedContext(Context base, Resources.Theme theme) {
        super(base, 0);
        this.theme = theme;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme;
    }
}
