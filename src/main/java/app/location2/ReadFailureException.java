/*
 * Unchecked exception caught by LocationRequestParams in its static setup, createFromRequest,
 * hashCode and toString.
 */
package app.location2;

public class ReadFailureException extends RuntimeException {
}
