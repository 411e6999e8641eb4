/*
 * An unchecked exception type with no message, cause or fields of its own.
 */
package app.uri;

public class LoaderException extends RuntimeException {}
