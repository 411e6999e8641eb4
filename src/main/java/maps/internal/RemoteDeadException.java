/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package maps.internal;

public class RemoteDeadException extends RuntimeException {}
