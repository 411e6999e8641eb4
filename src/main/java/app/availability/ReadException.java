/*
 * An unchecked exception with no message, cause or extra state.
 */
package app.availability;

public class ReadException extends RuntimeException {}
