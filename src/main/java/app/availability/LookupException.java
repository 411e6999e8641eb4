/*
 * An unchecked exception type declaring no constructor, fields or methods.
 */
package app.availability;

public class LookupException extends RuntimeException {}
