/*
 * Unchecked exception type declaring no message, cause or fields.
 */
package app.lifecycle;

public class WrapperException extends RuntimeException {}
