/*
 * Unchecked exception; getDelegateFor in MapsRemoteCreatorProxy catches it and returns null.
 */
package maps.internal;

public class RemoteLoadException extends RuntimeException
{
}
