/*
 * An unchecked exception declaring no constructor, fields or methods.
 */
package app.binding;

public class ServiceDetachedException extends RuntimeException {}
