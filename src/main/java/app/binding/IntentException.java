/*
 * Unchecked exception type adding no members to RuntimeException.
 */
package app.binding;

public class IntentException extends RuntimeException {}
