/*
 * Unchecked exception type with no message, cause or fields.
 */
package app.location2;

public class ListenerDispatchException extends RuntimeException {}
