// Stand-in: Play services' binder stub base under another of its renamed names (the tree's copy is app.ipc2.BaseStub);
// subclasses read their calls in dispatchTransaction.
package app.binder;

import android.os.Parcel;

public abstract class BaseStub extends app.ipc2.BaseStub {
    protected BaseStub(String descriptor) {
        super(descriptor);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    protected final boolean dispatch(int code, Parcel data, Parcel reply, int flags) {
        return dispatchTransaction(code, data, reply, flags);
    }
}
