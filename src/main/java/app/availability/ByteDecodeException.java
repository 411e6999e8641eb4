/*
 * Unchecked exception with no message or fields; FirstBytes.toBytes catches it and returns null.
 */
package app.availability;

public class ByteDecodeException extends RuntimeException {
}
