/*
 * An unchecked exception type with no fields, message or cause of its own.
 */
package app.gms.api;

public class ApiKeyException extends RuntimeException {}
