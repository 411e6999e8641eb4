/*
 * Plain unchecked exception type; it declares nothing beyond RuntimeException.
 */
package app.lifecycle;

public class LookupException extends RuntimeException {}
