/*
 * Unchecked exception carrying no message, cause or extra state.
 */
package app.cachekey;

public class KeyAccessException extends RuntimeException {}
