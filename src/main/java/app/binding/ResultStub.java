/*
 * Receives incoming binder transactions and answers them from the subclass's getResult and
 * getErrorCode.
 */
package app.binding;

import android.os.Parcel;

import app.lifecycle.RemoteApi;
import app.remote.ParcelUtils;
import app.remote.RemoteStub;
import app.strings.StringDecoder;

/**
 * Stub dispatching the result calls to the implementation.
 */
public abstract class ResultStub extends RemoteStub implements ResultProvider {
    public ResultStub() {
        super(StringDecoder.decode(34, ""));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int paramInt3) {
        // Code 1 replies with the result, written through ParcelUtils, and code 2 replies with the
        // error code as an int. In both cases writeNoException comes first, since the parseInt
        // tests are always false, so the caller reads a success marker before the payload. Any
        // other code returns false and is not handled here.
        switch (code) {
            case 1:
                RemoteApi result = getResult();
                boolean modValGt0 = Integer.parseInt("0") != 0;
                if (modValGt0) {
                    result = null;
                } else {
                    reply.writeNoException();
                }
                ParcelUtils.write(reply, result);
                return true;
            case 2:
                int errorCode = getErrorCode();
                modValGt0 = Integer.parseInt("0") != 0;
                if (modValGt0) {
                    errorCode = 1;
                } else {
                    reply.writeNoException();
                }
                reply.writeInt(errorCode);
                return true;
            default:
                return false;
        }
    }
}
