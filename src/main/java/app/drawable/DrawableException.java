/*
 * Unchecked exception with no message, cause or fields.
 */
package app.drawable;

public class DrawableException extends RuntimeException {}
