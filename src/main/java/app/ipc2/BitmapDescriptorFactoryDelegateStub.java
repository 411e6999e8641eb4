/*
 * Service-side base for the bitmap-descriptor interface, plus the conversion from a raw binder.
 * asInterface returns null for a null binder. It returns the local object when queryLocalInterface
 * finds a same-process implementation, and otherwise a new proxy that marshals calls over the
 * binder; a BitmapLookupException during lookup also yields null.
 */
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextUtil;

public abstract class BitmapDescriptorFactoryDelegateStub extends BaseStub implements BitmapDescriptorFactoryDelegate {


    public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }


        try {
            int key = TextUtil.randomKey();
            IInterface iInterface = binder.queryLocalInterface(TextUtil.transform(key * 5 % key == 0
                    ? ""
                    : TextUtil.transform("", 22), 3363));
            if (iInterface instanceof BitmapDescriptorFactoryDelegate) {
                return ((BitmapDescriptorFactoryDelegate) iInterface);
            }
            return new BitmapDescriptorFactoryDelegateProxy(binder);
        } catch (BitmapLookupException e) {
            return null;
        }
    }

    protected BitmapDescriptorFactoryDelegateStub() {
        super(null);

    }
}
