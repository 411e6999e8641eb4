/*
 * Unchecked exception type with no state, so only its type tells it apart.
 */
package maps.internal;

public class RemoteContextException extends RuntimeException {}
