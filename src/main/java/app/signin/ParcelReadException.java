/*
 * Unchecked exception; SignInCallbackStub catches it and reports the call unhandled.
 */
package app.signin;

public class ParcelReadException extends RuntimeException{
}
