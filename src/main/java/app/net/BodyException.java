/*
 * Unchecked exception, caught when the body's content type is read.
 */
package app.net;

public class BodyException extends RuntimeException {}
