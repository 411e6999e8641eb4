/*
 * An unchecked exception type with no message, cause or fields.
 */
package app.api2;

public class LookupException extends RuntimeException {}
