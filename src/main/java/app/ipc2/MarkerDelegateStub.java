/*
 * Service-side base for the marker interface. asInterface gives null for a null binder, the
 * same-process object when queryLocalInterface finds a MarkerDelegate, and otherwise a new
 * MarkerDelegateProxy; no lookup exception is caught here.
 */
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextUtil;

public abstract class MarkerDelegateStub extends BaseStub implements MarkerDelegate {

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        int key = TextUtil.randomKey();
        IInterface iInterface = binder.queryLocalInterface(TextUtil.transform(key * 2 % key != 0 ? TextUtil.transform("", 97)
                : "", 6));
        if (iInterface instanceof MarkerDelegate) {
            return ((MarkerDelegate) iInterface);
        }

        return new MarkerDelegateProxy(binder);
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
