/*
 * Unchecked exception with no state; KeyResultTracker's getters catch it and return null.
 */
package app.gms.api;

public class ApiCallException extends RuntimeException {}
