/*
 * Unchecked exception type adding nothing to RuntimeException.
 */
package app.date;

public class PatternException extends RuntimeException {}
