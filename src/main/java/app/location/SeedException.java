/*
 * Unchecked exception that adds no message or state to RuntimeException.
 */
package app.location;

public class SeedException extends RuntimeException {
}
