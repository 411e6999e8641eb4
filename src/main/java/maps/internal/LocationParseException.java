/*
 * Unchecked exception that carries no message or cause of its own.
 */
package maps.internal;

public class LocationParseException extends RuntimeException
{
}
