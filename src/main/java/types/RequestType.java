package types;

// The state letters of a harvest document. F: the receipt (RELECO) is issued; the evidence list shows
// the image of a print-only evidence type (getObligatorioCopias) only then.
public enum RequestType {
    F
}
