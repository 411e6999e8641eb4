// Stand-in for Play services' GooglePlayServicesNotAvailableException (renamed): Play services is missing or
// unusable, with the availability error code.
package app.availability;

public final class AvailabilityException extends Exception {
    public final int errorCode;

    public AvailabilityException(int errorCode) {
        this.errorCode = errorCode;
    }
}
