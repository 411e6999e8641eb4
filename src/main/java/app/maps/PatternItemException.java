/*
 * Plain unchecked exception type with no message or fields.
 */
package app.maps;

public class PatternItemException extends RuntimeException {}
