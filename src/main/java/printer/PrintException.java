/*
 * Unchecked exception carrying no message or extra state of its own.
 */
package printer;

public class PrintException extends RuntimeException {}
