/*
 * Unchecked exception that, when caught, makes MapReadyCallbackStub's dispatch return false.
 */
package maps.internal;

public class ParcelDecodeException extends RuntimeException {}
