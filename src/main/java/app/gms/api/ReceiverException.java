/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its name.
 */
package app.gms.api;

public class ReceiverException extends RuntimeException {}
