/*
 * Unchecked exception declaring no constructor, fields or methods.
 */
package app.drawable;

public class LookupException extends RuntimeException {}
