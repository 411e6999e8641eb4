/*
 * Unchecked exception that LocationNotifier.notifyListener catches and drops.
 */
package app.location2;

public class ParcelReadException extends RuntimeException {
}
