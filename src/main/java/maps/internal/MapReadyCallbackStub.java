/*
 * Receiving end of MapReadyCallback. Transaction 1 carries the map's binder, which dispatch turns
 * into a GoogleMapDelegate and hands to the subclass's onMapReady. A null binder reaches
 * onMapReady as null. Other codes, and a ParcelDecodeException, make dispatch return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ipc2.BaseStub;
import app.strings.StringDecoder;
import app.location.TextUtil;

public abstract class MapReadyCallbackStub
    extends BaseStub
    implements MapReadyCallback
{
    public MapReadyCallbackStub()
    {
        super(descriptor());
    }

    // Builds the interface descriptor handed to the base constructor
    private static String descriptor()
    {
        int key = StringDecoder.randomKey();
        return StringDecoder.transform(1325, key * 5 % key != 0 ? TextUtil.transform("", 94) : "");
    }

    @Override
    protected final boolean dispatch(int code, Parcel data, Parcel reply, int flags)
    {
        if (code == 1)
            try {
                IBinder binder = data.readStrongBinder();
                GoogleMapDelegate delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    int key = StringDecoder.randomKey();
                    // queryLocalInterface, using the descriptor built by StringDecoder, returns
                    // the map object when it lives in this process. Otherwise it returns null, and
                    // the binder is wrapped in a GoogleMapDelegateProxy so that calls cross
                    // processes.
                    IInterface iinterface = binder.queryLocalInterface(StringDecoder.transform(127, key * 2 % key != 0 ? StringDecoder.transform(36, "") : ""));
                    delegate = iinterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) iinterface : new GoogleMapDelegateProxy(binder);
                }
                onMapReady(delegate);
                reply.writeNoException();
                return true;
            }
            catch(ParcelDecodeException exception) {
                return false;
            }
        return false;
    }

}
