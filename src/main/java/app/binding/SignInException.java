/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package app.binding;

public class SignInException extends RuntimeException {
}
