/*
 * Unchecked exception that carries no message or cause of its own.
 */
package maps.internal;

public class RemoteInvocationException extends RuntimeException
{
}
