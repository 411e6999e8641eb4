/*
 * Binder contract for sending location results and availability changes to a callback, possibly in
 * another process.
 */
package app.location;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackBinder extends IInterface {
    void onLocationResult(LocationResult locationResult);

    void onLocationAvailability(LocationAvailability locationAvailability);
}
