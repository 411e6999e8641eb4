/*
 * Unchecked exception type adding no state to RuntimeException.
 */
package app.resource2;

public class ResourceException extends RuntimeException {}
