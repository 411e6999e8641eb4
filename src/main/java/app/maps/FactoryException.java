/*
 * Plain unchecked exception; it declares nothing of its own.
 */
package app.maps;

public class FactoryException extends RuntimeException {}
