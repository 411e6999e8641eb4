/*
 * Unchecked exception type declaring no members beyond those inherited from RuntimeException.
 */
package app.binding;

public class UnsafeException extends RuntimeException {
}
