/*
 * Binder interface in the usual AIDL shape, with a local Stub and a remote Proxy. asInterface
 * returns the in-process implementation when the binder has one, and otherwise wraps the binder in
 * a Proxy. The stub, the lookup and the proxy each get their descriptor from their own decode
 * call.
 */
package app.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc2.BaseProxy;
import app.ipc2.BaseStub;
import app.location.TextUtil;
import app.strings.StringDecoder;

public interface RemoteApi extends IInterface {

    /**
     * Stub for {@link RemoteApi}.
     */
    public static class Stub extends BaseStub implements RemoteApi {
        public Stub() {
            super(stubDescriptor());
        }

        private static String stubDescriptor() {
            int seed = TextUtil.seed();
            return TextUtil.decode(seed * 3 % seed != 0 ? TextUtil.decode("", 57) : "", 105);
        }

        /**
         * Cast an {@link IBinder} to a {@link RemoteApi}.
         */
        public static RemoteApi asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy.
            if (binder == null) {
                return null;
            }
            int seed = StringDecoder.seed();
            // queryLocalInterface returns the object registered in this process under the
            // descriptor, so local callers skip transactions.
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode(22, seed * 5 % seed != 0 ? TextUtil.decode("", 80) : ""));
            if (queryLocalInterface instanceof RemoteApi) {
                return (RemoteApi) queryLocalInterface;
            }
            // A new Proxy is created on every call for a binder with no matching local interface.
            return new Proxy(binder);
        }


        public static final class Proxy extends BaseProxy implements RemoteApi {
            Proxy(IBinder remote) {
                super(remote, proxyDescriptor());
            }

            private static String proxyDescriptor() {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(-48,
                        seed * 5 % seed == 0 ? ""
                                : TextUtil.decode("", 29));
            }

        }
    }
}
