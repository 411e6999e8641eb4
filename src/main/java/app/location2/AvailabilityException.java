/*
 * Unchecked exception that LocationAvailabilityNotifier catches and drops while notifying a
 * callback.
 */
package app.location2;

public class AvailabilityException
  extends RuntimeException
{}
