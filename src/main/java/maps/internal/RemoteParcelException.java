/*
 * Unchecked exception with no fields; LatLngListenerStub.dispatch catches it and returns false.
 */
package maps.internal;

public class RemoteParcelException extends RuntimeException {}
