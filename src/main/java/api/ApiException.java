/*
 * Unchecked exception with no message or cause; it has only a no-argument constructor.
 */
package api;

public class ApiException extends RuntimeException {
    /**
     * Default constructor.
     */
    public ApiException() {
    }
}
