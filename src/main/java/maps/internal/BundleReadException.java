/*
 * Unchecked exception with no message; BundleUtils.readParcelable catches it and returns null.
 */
package maps.internal;

public class BundleReadException extends RuntimeException
{
}
