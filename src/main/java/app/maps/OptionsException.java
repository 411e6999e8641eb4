/*
 * Unchecked exception type adding no state to RuntimeException.
 */
package app.maps;

public class OptionsException extends RuntimeException {}
