/*
 * Unchecked exception that LocationServiceClient.removeLocationUpdates catches and drops.
 */
package app.location2;

public class RemoteCallException extends RuntimeException {
}
