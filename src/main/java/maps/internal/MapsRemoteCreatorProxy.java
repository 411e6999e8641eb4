/*
 * Client-side proxy that marshals each MapsRemoteCreator call into a Parcel and sends it over the
 * binder with a fixed transaction code. getDelegateFor uses code 2, getProjection 4,
 * getBitmapDescriptorFactory 5 and initialize 6. Calls that return a result read a strong binder
 * from the reply, turn it into a local object or a proxy, and recycle the reply. initialize sends
 * its arguments with transact and reads no reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc2.BaseProxy;
import app.ipc2.BitmapDescriptorFactoryDelegate;
import app.ipc2.BitmapDescriptorFactoryDelegateStub;
import app.ipc2.ParcelUtils;
import app.lifecycle.RemoteApi;
import app.strings.StringDecoder;
import app.location.TextUtil;

public final class MapsRemoteCreatorProxy extends BaseProxy
    implements MapsRemoteCreator
{

    /**
     * MapsInitializer creates this when queryLocalInterface finds no implementation in this
     * process.
     */
    MapsRemoteCreatorProxy(IBinder iBinder)
    {
        super(iBinder, descriptor());
    }

    // Builds the interface descriptor handed to the base constructor
    private static String descriptor()
    {
        int key = StringDecoder.randomKey();
        return StringDecoder.transform(3, key * 3 % key != 0 ? StringDecoder.transform(66, "") : "");
    }

    @Override
    public final ProjectionDelegate getProjection()
        throws RemoteException
    {
        Parcel parcel = obtainParcel();
        int i = Integer.parseInt("0");
        ProjectionDelegate projection = null;
        int step;
        int code;
        MapsRemoteCreatorProxy proxy;
        // i is 0, so proxy is this, step is 14 and the transaction code is 4.
        if(i != 0)
        {
            step = 7;
            code = 1;
            parcel = null;
            proxy = null;
        } else
        {
            proxy = this;
            step = 14;
            code = 4;
        }
        Parcel parcel1;
        if(step != 0)
            parcel1 = proxy.transactForResult(code, parcel);
        else
            parcel1 = null;
        // A null binder in the reply leaves projection null.
        IBinder iBinder = parcel1.readStrongBinder();
        if(iBinder != null)
        {
            int key = StringDecoder.randomKey();
            // If the projection lives in this process, it is used directly; otherwise it is
            // wrapped in a ProjectionProxy.
            IInterface iinterface = iBinder.queryLocalInterface(StringDecoder.transform(115, key * 3 % key == 0 ? "" : StringDecoder.transform(98, "")));
            projection = iinterface instanceof ProjectionDelegate ? (ProjectionDelegate) iinterface : new ProjectionProxy(iBinder);
        }
        // The reply is recycled only after its binder has been read, because it is not used again.
        parcel1.recycle();
        return projection;
    }

    /**
     * Writes the wrapper as a strong interface and sends transaction 2. The reply's binder becomes
     * a MapViewDelegate, or null when it is absent. A RemoteLoadException also yields null.
     */
    @Override
    public final MapViewDelegate getDelegateFor(RemoteApi wrapper)
        throws RemoteException
    {
        try
        {
            Parcel parcel = obtainParcel();
            int step;
            if(Integer.parseInt("0") != 0)
            {
                step = 12;
                parcel = null;
            } else
            {
                ParcelUtils.writeStrongInterface(parcel, wrapper);
                step = 11;
            }
            Parcel parcel1;
            if(step != 0)
                parcel1 = transactForResult(2, parcel);
            else
                parcel1 = null;
            IBinder iBinder = parcel1.readStrongBinder();
            MapViewDelegate mapviewdelegate;
            if(iBinder == null)
            {
                mapviewdelegate = null;
            } else
            {
                int key = TextUtil.randomKey();
                IInterface iinterface = iBinder.queryLocalInterface(TextUtil.transform(key * 4 % key != 0 ? TextUtil.transform("", 83) : "", 4));
                mapviewdelegate = iinterface instanceof MapViewDelegate ? (MapViewDelegate) iinterface : new MapViewDelegateProxy(iBinder);
            }
            parcel1.recycle();
            return mapviewdelegate;
        }
        catch(RemoteLoadException exception)
        {
            return null;
        }
    }

    @Override
    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory()
        throws RemoteException
    {
        // i is 0, so code is 5 and step is 8. s stays "0", so the factory comes from
        // BitmapDescriptorFactoryDelegateStub.asInterface on the reply's binder.
        Parcel parcel = obtainParcel();
        int i = Integer.parseInt("0");
        int step = 5;
        BitmapDescriptorFactoryDelegate factory = null;
        int code;
        String s;
        MapsRemoteCreatorProxy proxy;
        if(i != 0)
        {
            code = 1;
            s = "0";
            parcel = null;
            proxy = null;
        } else
        {
            s = "0";
            proxy = this;
            step = 8;
            code = 5;
        }
        Parcel parcel1;
        if(step != 0)
        {
            parcel1 = proxy.transactForResult(code, parcel);
            s = "0";
        } else
        {
            parcel1 = null;
        }
        if(Integer.parseInt(s) != 0)
            parcel1 = null;
        else
            factory = BitmapDescriptorFactoryDelegateStub.asInterface(parcel1.readStrongBinder());
        parcel1.recycle();
        return factory;
    }

    /**
     * The wrapper is written before the int clientVersion, and the remote side must read them in
     * that order. transact(6) is used because no result is read back.
     */
    @Override
    public final void initialize(RemoteApi wrapper, int clientVersion)
        throws RemoteException
    {
        Parcel parcel = obtainParcel();
        int step;
        if(Integer.parseInt("0") != 0)
        {
            step = 7;
            parcel = null;
        } else
        {
            ParcelUtils.writeStrongInterface(parcel, wrapper);
            step = 4;
        }
        if(step != 0)
            parcel.writeInt(clientVersion);
        transact(6, parcel);
    }
}
