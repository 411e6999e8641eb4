/*
 * An unchecked exception type that adds nothing to RuntimeException itself.
 */
package app.api2;

public class RemoteServiceException extends RuntimeException {}
