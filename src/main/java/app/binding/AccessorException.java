/*
 * Unchecked exception carrying no message, cause or state of its own.
 */
package app.binding;

public class AccessorException extends RuntimeException {}
