/*
 * Unchecked exception with no members, which ConnectionCallbackAdapter catches around each
 * forwarded callback.
 */
package app.binding;

public class RemoteCallException extends RuntimeException
{
}
