/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package app.binding;

public class ResourceException extends RuntimeException {}
