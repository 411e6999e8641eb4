/*
 * Unchecked exception type with no message, cause or fields.
 */
package app.parcel;

public class ReaderException extends RuntimeException {}
