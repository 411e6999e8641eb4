// Stand-in for Play services' location IFusedLocationProviderCallback (renamed): told the status of a
// location call.
package app.location2;

import android.os.IInterface;

public interface ILocationCallback extends IInterface {
    void onResult(StatusResult result);
}
