/*
 * Plain unchecked exception; it adds no state to RuntimeException.
 */
package app.location2;

public class ListenerRequestException extends RuntimeException {}
