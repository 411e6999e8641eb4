/*
 * Builds BitmapDescriptor values by forwarding to one shared BitmapDescriptorFactoryDelegate and
 * wrapping what it returns, and builds CameraUpdate values from a LatLng and an optional zoom. The
 * delegate sits in a static field that initialize must set before any descriptor method is called,
 * because getDelegate passes it through Preconditions.checkNotNull with a message decoded at run
 * time. Each descriptor method turns a RemoteException from the delegate into an unchecked
 * RuntimeRemoteException.
 */
package app.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.binding.Preconditions;
import app.ipc2.BitmapDescriptorFactoryDelegate;
import app.location.TextUtil;
import maps.CameraUpdate;

public final class CameraUpdateFactory {
    /**
     * Shared by every descriptor method through getDelegate; once it holds a value, initialize
     * leaves it unchanged.
     */
    private static BitmapDescriptorFactoryDelegate delegate;

    public static BitmapDescriptor defaultMarker() {
        try {
            return new BitmapDescriptor(getDelegate().defaultMarker());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static BitmapDescriptor defaultMarker(float f) {
        try {
            // The hue is passed to the delegate unchanged, with no range check here.
            return new BitmapDescriptor(getDelegate().defaultMarkerWithHue(f));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            return new BitmapDescriptor(getDelegate().fromBitmap(bitmap));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static void initialize(BitmapDescriptorFactoryDelegate factory) {
        try {
            // A second call returns at once, so the first delegate stays in place for the life of
            // the class and a later factory is ignored.
            if (delegate != null) {
                return;
            }
            delegate = Preconditions.checkNotNull(factory);
        } catch (FactoryException e) {}
    }

    private static BitmapDescriptorFactoryDelegate getDelegate() {
        BitmapDescriptorFactoryDelegate delegate = CameraUpdateFactory.delegate;
        int key = TextUtil.key();
        // Fails with a run-time decoded message when initialize() has not set a delegate.
        return Preconditions.checkNotNull(delegate,
                TextUtil.decode(key * 4 % key == 0 ? ""
                : TextUtil.decode("", 15), 145));
    }

    // Camera moves for the map: to a point, keeping the zoom, or to a point at a zoom level.
    public static CameraUpdate newLatLng(LatLng latLng) {
        // Float.NaN fills the zoom slot here, while newLatLngZoom passes the caller's real level.
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
