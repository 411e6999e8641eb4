/*
 * Plain unchecked exception type without message, cause or fields.
 */
package app.location2;

public class OperationException extends RuntimeException {}
