/*
 * One-letter states whose constant name is the stored value. value, getCode and getValue all
 * return that same letter.
 */
package types;

// The state letters of a harvest document (the recibo's estado; BicoTextWatcher switches on A, P, C, F).
// A: registered at the orchard (class_bico CONFIRM; the record is saved and clas_info shown);
// P: left pending (clas_info); C: cancelled (class_bico CANCEL: the record and its location are saved;
// clas_info cancels at the orchard); F: the receipt (RELECO) is issued; the evidence list shows the image
// of a print-only evidence type (getObligatorioCopias) only then.
public enum RequestType {
    A, P, C, F;

    /**
     * The aliases are the same constants, so CONFIRM == SHOW_INFO and CANCEL == SAVE_LOCATION ==
     * HUERTA_REQUEST. Code switching on the letter cannot tell aliases apart.
     */
    public static final RequestType CONFIRM = A;
    public static final RequestType SHOW_INFO = A;
    public static final RequestType PENDING_REQUEST = P;
    public static final RequestType CANCEL = C;
    public static final RequestType SAVE_LOCATION = C;
    public static final RequestType HUERTA_REQUEST = C;

    public String value() {
        return name();
    }

    public String getCode() {
        return name();
    }

    public String getValue() {
        return name();
    }
}
