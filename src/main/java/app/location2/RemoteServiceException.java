/*
 * Unchecked exception type with no state beyond RuntimeException.
 */
package app.location2;

public class RemoteServiceException extends RuntimeException {}
