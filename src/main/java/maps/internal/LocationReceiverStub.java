/*
 * Server side of LocationReceiver. dispatch handles transaction 1 by reading a Location from the
 * request parcel, passing it to the subclass's onLocationChanged, and then writing an empty
 * success reply. Subclasses supply onLocationChanged. Any other code, or a LocationParseException
 * while reading or delivering, makes dispatch return false.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc2.BaseStub;
import app.ipc2.ParcelUtils;
import app.strings.StringDecoder;
import app.location.TextUtil;

public abstract class LocationReceiverStub
    extends BaseStub
    implements LocationReceiver
{

    public LocationReceiverStub()
    {
        super(descriptor());
    }

    // Builds the interface descriptor handed to the base constructor
    private static String descriptor()
    {
        int key = TextUtil.randomKey();
        return TextUtil.transform(key * 2 % key == 0 ? "" : StringDecoder.transform(116, ""), 1551);
    }

    @Override
    protected final boolean dispatch(int code, Parcel data, Parcel reply, int flags)
    {
        if (code == 1)
        {
            try
            {
                // Location.CREATOR lets ParcelUtils rebuild the Location from the incoming parcel.
                Parcelable parcelable = ParcelUtils.readParcelable(data, Location.CREATOR);
                int i = Integer.parseInt("0");
                Location location = null;
                LocationReceiver receiver;
                if (i != 0)
                {
                    receiver = null;
                } else
                {
                    location = (Location) parcelable;
                    receiver = this;
                }
                receiver.onLocationChanged(location);
                // The reply carries only the no-exception marker, because nothing else is returned
                // to the caller.
                reply.writeNoException();
                return true;
            }
            catch (LocationParseException exception)
            {
                // Returning false reports the call as unhandled instead of writing an error into
                // the reply.
                return false;
            }
        }
        return false;
    }

}
