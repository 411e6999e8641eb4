/*
 * Only narrows the constructor to a clas_captura host, so clicks behave exactly as in
 * ButtonClickListener.
 */
package listeners;

import com.example.itsystems.projectsicoamovil.clas_captura;

// The floating button of the load capture screen: the same listener as ButtonClickListener.
public class FabClickListener extends ButtonClickListener {
    public FabClickListener(clas_captura activity) {
        super(activity);
    }
}
