/*
 * Unchecked exception that RemoteStubBase.onTransact catches, then returning false.
 */
package app.location2;

public class TransactionException extends RuntimeException {
}
