/*
 * Unchecked exception type declaring nothing beyond its name.
 */
package app.signin;

public class ServiceInstantiationException extends RuntimeException {}
