/*
 * An unchecked exception with no message, cause or fields.
 */
package app.errors;

public class DialogException extends RuntimeException {}
