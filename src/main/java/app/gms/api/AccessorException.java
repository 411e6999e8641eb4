/*
 * An unchecked exception type with no state of its own.
 */
package app.gms.api;

public class AccessorException extends RuntimeException {}
