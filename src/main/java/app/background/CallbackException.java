/*
 * Unchecked exception type adding nothing beyond its RuntimeException parent.
 */
package app.background;

public class CallbackException extends RuntimeException {}
