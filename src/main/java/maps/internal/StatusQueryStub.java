/*
 * Server-side base for StatusQuery. Subclasses supply isEnabled, and dispatch answers incoming
 * transactions by writing its result into the reply.
 */
package maps.internal;

import android.os.Parcel;

import app.ipc2.BaseStub;
import app.ipc2.ParcelUtils;
import app.strings.StringDecoder;
import app.location.TextUtil;

public abstract class StatusQueryStub
    extends BaseStub
    implements StatusQuery
{

    public StatusQueryStub()
    {
        super(descriptor());
    }

    // Builds the interface descriptor handed to the base constructor
    private static String descriptor()
    {
        int key = TextUtil.randomKey();
        return TextUtil.transform(key * 5 % key != 0 ? StringDecoder.transform(99, "") : "", 273);
    }

    @Override
    protected final boolean dispatch(int code, Parcel data, Parcel reply, int flags)
    {
        // Code 1 is handled and returns true. Any other code returns false, meaning it was not
        // handled here.
        if (code == 1)
        {
            boolean flag = isEnabled();
            if (Integer.parseInt("0") != 0)
            {
                flag = true;
            } else
            {
                // Parsing "0" gives 0, so a no-exception header is always written before the
                // boolean, which is the order the caller reads the reply in.
                reply.writeNoException();
            }
            ParcelUtils.writeBoolean(reply, flag);
            return true;
        } else
        {
            return false;
        }
    }
}
