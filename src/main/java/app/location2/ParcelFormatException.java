/*
 * Unchecked exception that LocationRequestParamsCreator.createFromParcel catches to return null.
 */
package app.location2;

public class ParcelFormatException extends RuntimeException {
}
