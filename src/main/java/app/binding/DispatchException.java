/*
 * Unchecked exception type declaring nothing beyond its RuntimeException parent.
 */
package app.binding;

public class DispatchException extends RuntimeException {}
