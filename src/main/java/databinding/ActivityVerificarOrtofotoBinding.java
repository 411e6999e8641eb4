/*
 * Looks up five EditTexts, a Button and a plain View once from an inflated root and keeps them in
 * public final fields for the screen that owns the layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.R;

/**
 * Binding of layout activity_verificar_ortofoto (written by hand in place of the class that data binding
 * generates): the views of the layout by id.
 */
public class ActivityVerificarOrtofotoBinding {
    private final View root;
    public final EditText editCodigo;
    public final EditText editNombre;
    public final EditText editLocalidad;
    public final EditText editSuperficie;
    public final EditText editEstado;
    public final Button buttonMapa;
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are available without
     * a cast.
     */
    public final View botonImagen;

    /**
     * The root must already be inflated, and any id not in its hierarchy leaves the matching field
     * null.
     */
    public ActivityVerificarOrtofotoBinding(View root) {
        this.root = root;
        editCodigo = root.findViewById(R.id.editCodigo);
        editNombre = root.findViewById(R.id.editNombre);
        editLocalidad = root.findViewById(R.id.editLocalidad);
        editSuperficie = root.findViewById(R.id.editSuperficie);
        editEstado = root.findViewById(R.id.editEstado);
        buttonMapa = root.findViewById(R.id.buttonMapa);
        botonImagen = root.findViewById(R.id.botonImagen);
    }

    public View getRoot() {
        return root;
    }
}
