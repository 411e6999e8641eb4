/*
 * An unchecked exception type adding nothing beyond RuntimeException.
 */
package app.cachekey;

public class LookupException extends RuntimeException {}
