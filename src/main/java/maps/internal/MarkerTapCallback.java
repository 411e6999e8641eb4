package maps.internal;

import android.os.IInterface;

public interface MarkerTapCallback extends IInterface {
    void onMapReady(GoogleMapDelegate map);
}
