/*
 * Plain unchecked exception; it adds nothing to RuntimeException.
 */
package app.parcel;

public class WriterException extends RuntimeException {}
