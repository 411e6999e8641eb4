/*
 * Unchecked exception that only the implicit no-argument constructor creates.
 */
package app.availability;

public class PlayServicesException extends RuntimeException {}
