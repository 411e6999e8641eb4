/*
 * Client-side proxy for ProjectionDelegate. toScreenLocation sends a LatLng with transaction code
 * 8, and toScreenLocationZoom sends a LatLng plus a float zoom with code 9. Each converts the
 * reply's strong binder with RemoteApi.Stub.asInterface and recycles the reply before returning.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc2.BaseProxy;
import app.ipc2.ParcelUtils;
import app.lifecycle.RemoteApi;
import app.strings.StringDecoder;
import app.location.TextUtil;
import com.google.android.gms.maps.model.LatLng;

public final class ProjectionProxy extends BaseProxy
    implements ProjectionDelegate
{

    ProjectionProxy(IBinder iBinder)
    {
        super(iBinder, descriptor());
    }

    // Builds the interface descriptor handed to the base constructor
    private static String descriptor()
    {
        int key = TextUtil.randomKey();
        return TextUtil.transform(key * 3 % key == 0 ? "" : StringDecoder.transform(7, ""), 124);
    }

    @Override
    public final RemoteApi toScreenLocation(LatLng latLng)
        throws RemoteException
    {
        Parcel parcel = obtainParcel();
        String s = "0";
        int i = Integer.parseInt("0");
        IBinder iBinder = null;
        int step;
        String s1;
        // i is 0, so the LatLng is written and step becomes 12. Since s stays "0", transaction 8
        // runs and its binder is read.
        if (i != 0)
        {
            step = 10;
            s1 = "0";
            parcel = null;
        } else
        {
            ParcelUtils.writeParcelable(parcel, latLng);
            step = 12;
            s1 = "0";
        }
        Parcel parcel1;
        if (step != 0)
        {
            parcel1 = transactForResult(8, parcel);
        } else
        {
            s = s1;
            parcel1 = null;
        }
        if (Integer.parseInt(s) != 0)
        {
            parcel1 = null;
        } else
        {
            iBinder = parcel1.readStrongBinder();
        }
        RemoteApi result = RemoteApi.Stub.asInterface(iBinder);
        parcel1.recycle();
        return result;
    }

    /**
     * Trace: the write branch sets step to 13, so zoom is written and step is reset to 0. s is
     * still "0", so transaction 9 runs and step becomes 15; being nonzero, the reply binder is
     * read. A ProjectionException yields null.
     */
    @Override
    public final RemoteApi toScreenLocationZoom(LatLng latlng, float zoom)
        throws RemoteException
    {
        String s = "0";
        try
        {
            Parcel parcel = obtainParcel();
            int step;
            String s1;
            if (Integer.parseInt("0") != 0)
            {
                step = 8;
                s1 = "0";
                parcel = null;
            } else
            {
                ParcelUtils.writeParcelable(parcel, latlng);
                s1 = "0";
                step = 13;
            }
            if (step != 0)
            {
                // Zoom goes after the LatLng, matching the order the remote side reads.
                parcel.writeFloat(zoom);
                step = 0;
            } else
            {
                step += 4;
                s = s1;
            }
            Parcel parcel1;
            if (Integer.parseInt(s) != 0)
            {
                step += 13;
                parcel1 = null;
            } else
            {
                parcel1 = transactForResult(9, parcel);
                step += 15;
            }
            IBinder iBinder;
            if (step != 0)
            {
                iBinder = parcel1.readStrongBinder();
            } else
            {
                iBinder = null;
                parcel1 = null;
            }
            RemoteApi result = RemoteApi.Stub.asInterface(iBinder);
            parcel1.recycle();
            return result;
        }
        catch (ProjectionException exception)
        {
            return null;
        }
    }
}
