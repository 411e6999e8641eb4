/*
 * Unchecked exception that adds no message or state to RuntimeException.
 */
package app.location;

public class ConnectionException extends RuntimeException {
}
