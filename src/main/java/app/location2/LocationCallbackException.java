/*
 * Unchecked exception that LocationListenerRegistration catches and drops during both notify and
 * release.
 */
package app.location2;

public class LocationCallbackException
  extends RuntimeException
{}
