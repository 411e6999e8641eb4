/*
 * Unchecked exception type adding no members to RuntimeException.
 */
package app.errors;

public class NavigationException extends RuntimeException {}
