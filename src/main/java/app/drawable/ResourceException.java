/*
 * An unchecked exception with only the implicit no-argument constructor.
 */
package app.drawable;

public class ResourceException extends RuntimeException {}
