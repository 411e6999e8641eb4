/*
 * An unchecked exception with no message, cause or fields.
 */
package app.binding;

public class IgnoredException extends RuntimeException {}
