/*
 * Unchecked exception with no state, caught by the bitmap-descriptor lookup.
 */
package app.ipc2;

public class BitmapLookupException extends RuntimeException {}
