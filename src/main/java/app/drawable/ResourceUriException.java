/*
 * Unchecked exception type carrying no state of its own.
 */
package app.drawable;

public class ResourceUriException extends RuntimeException {}
