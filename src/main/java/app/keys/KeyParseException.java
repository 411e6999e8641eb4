/*
 * Unchecked exception type with no message, cause or added fields.
 */
package app.keys;

public class KeyParseException extends RuntimeException {}
