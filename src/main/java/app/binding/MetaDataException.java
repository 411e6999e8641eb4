/*
 * An unchecked exception type with no state of its own.
 */
package app.binding;

public class MetaDataException extends RuntimeException {}
