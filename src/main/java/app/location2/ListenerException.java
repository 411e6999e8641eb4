/*
 * Unchecked exception that LocationResultNotifier catches and drops while delivering a result.
 */
package app.location2;

public class ListenerException
  extends RuntimeException
{}
