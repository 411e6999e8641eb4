/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package app.gms.api;

public class AdapterException extends RuntimeException {}
