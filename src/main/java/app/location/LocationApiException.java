/*
 * Plain unchecked exception type with nothing beyond RuntimeException itself.
 */
package app.location;

public class LocationApiException extends RuntimeException {}
