/*
 * An unchecked exception type adding nothing beyond RuntimeException.
 */
package app.drawable;

public class DrawableStateException extends RuntimeException {}
