/*
 * A second unchecked exception type, likewise built with no message or cause.
 */
package api;

public class ApiStateException extends RuntimeException {
    /**
     * Default constructor.
     */
    public ApiStateException() {
    }
}
