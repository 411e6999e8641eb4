/*
 * An unchecked exception type with no message or fields of its own.
 */
package app.ui;

public class AdapterPositionException extends RuntimeException {}
