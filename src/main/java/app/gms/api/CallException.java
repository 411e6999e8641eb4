/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package app.gms.api;

public class CallException extends RuntimeException {}
