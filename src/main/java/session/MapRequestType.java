/*
 * Map request modes, each tied to a fixed int code that travels between screens. getCode and
 * getValue both return that code. RECEIPT is an alias of EDIT, so a switch cannot tell the two
 * apart. The single callers instance gives each calling screen the code it sends.
 */
package session;

// The request types the map screen (getGPS) takes as its mode, and the type each calling screen sends.
// getGPS: LIST shows an orchard's polygon and says whether a tapped point is inside it; EDIT (printing, mode 0)
// and REVIEW (BICO registration, mode 4) accept the device position only on the orchard's polygon;
// RESULT (3) hands the position back as the activity result; UPDATE (any other code) stores it for the update screen.
public enum MapRequestType {
    /**
     * The codes are set explicitly rather than taken from the ordinal, so reordering the constants
     * keeps every screen's code unchanged.
     */
    EDIT(0), LIST(1), UPDATE(2), RESULT(3), REVIEW(4);

    // clas_imprimir: the receipt's position is checked against the orchard.
    public static final MapRequestType RECEIPT = EDIT;
    // The type each other screen sends: clas_actualizar, VerificarOrtofoto and class_bico.
    public static final Callers callers = new Callers();

    private final int code;

    MapRequestType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    /**
     * The private constructor means the callers field holds the only instance.
     */
    public static final class Callers {
        private Callers() {
        }

        // the catalog update screen takes a plain position
        public int catalogUpdate() {
            return UPDATE.code;
        }

        // the orchard verification screen shows the orchard's polygon
        public int orchardVerification() {
            return LIST.code;
        }

        // the BICO screen takes a position on the orchard's polygon
        public int bicoRegistration() {
            return REVIEW.code;
        }
    }
}
