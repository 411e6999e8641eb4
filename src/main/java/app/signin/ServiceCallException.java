/*
 * Plain unchecked exception with no message, cause or fields.
 */
package app.signin;

public class ServiceCallException extends RuntimeException {}
