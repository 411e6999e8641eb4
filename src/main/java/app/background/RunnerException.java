/*
 * An unchecked exception with only the implicit no-argument constructor.
 */
package app.background;

public class RunnerException extends RuntimeException {}
