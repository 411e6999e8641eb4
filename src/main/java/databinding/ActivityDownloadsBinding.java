/*
 * Looks up five TextViews once from an already inflated root and keeps them in public final
 * fields, so callers reach the views without repeated findViewById calls.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.R;

/**
 * Binding of layout activity_downloads (written by hand in place of the class that data binding generates):
 * the views of the layout by id.
 */
public class ActivityDownloadsBinding {
    private final View root;
    public final TextView textHuertosAptos;
    public final TextView textPoligonos;
    public final TextView textPermisos;
    public final TextView textSettings;
    public final TextView textJlsv;

    /**
     * findViewById returns null for an id that is missing from the root's hierarchy, so a field is
     * null if the layout lacks that view.
     */
    public ActivityDownloadsBinding(View root) {
        this.root = root;
        textHuertosAptos = root.findViewById(R.id.textHuertosAptos);
        textPoligonos = root.findViewById(R.id.textPoligonos);
        textPermisos = root.findViewById(R.id.textPermisos);
        textSettings = root.findViewById(R.id.textSettings);
        textJlsv = root.findViewById(R.id.textJlsv);
    }

    public View getRoot() {
        return root;
    }
}
