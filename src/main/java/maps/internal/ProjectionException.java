/*
 * Unchecked exception with no fields or message of its own.
 */
package maps.internal;

public class ProjectionException extends RuntimeException {}
