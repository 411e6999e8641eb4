/*
 * Unchecked exception without state, caught by the bitmap proxy call that returns null.
 */
package app.ipc2;

public class ProxyException extends RuntimeException {}
