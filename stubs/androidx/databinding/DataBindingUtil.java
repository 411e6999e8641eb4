// Stand-in for androidx.databinding.DataBindingUtil (the data binding runtime is published only as an AAR):
// setContentView inflates the layout, makes it the activity's content and returns its binding, the class
// databinding.<LayoutNameInCamelCase>Binding (e.g. activity_downloads -> databinding.ActivityDownloadsBinding)
// built by its public constructor taking the root View.
package androidx.databinding;

import android.app.Activity;
import android.view.View;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        View root = activity.getLayoutInflater().inflate(layoutId, null, false);
        activity.setContentView(root);
        StringBuilder name = new StringBuilder("databinding.");
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("Binding");
        try {
            // Looks in a top-level databinding package; the library's generated mapper finds the
            // class under the app's own package.
            return (T) Class.forName(name.toString()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + name + " for layout " + layoutId, e);
        }
    }
}
