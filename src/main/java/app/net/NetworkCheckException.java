/*
 * Unchecked exception type with no message, cause or fields.
 */
package app.net;

public class NetworkCheckException extends RuntimeException {}
