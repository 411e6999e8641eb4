/*
 * Unchecked exception with no state; ConnectionCallbackRelay catches and drops it in each method.
 */
package app.gms.api;

public class ConnectionException extends RuntimeException {
}
