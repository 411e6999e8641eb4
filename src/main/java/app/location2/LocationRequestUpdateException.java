/*
 * Unchecked exception type that declares no members of its own.
 */
package app.location2;

public class LocationRequestUpdateException extends RuntimeException {}
