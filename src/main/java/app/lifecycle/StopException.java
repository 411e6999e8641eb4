/*
 * Unchecked exception with no state, swallowed when a deferred start runs.
 */
package app.lifecycle;

public class StopException extends RuntimeException {}
