/*
 * Plain unchecked exception type with no message or fields.
 */
package app.resource;

public class TransformationException extends RuntimeException {}
