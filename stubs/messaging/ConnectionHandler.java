// Stand-in for Play services' internal base Handler (renamed): a Handler on a looper with a callback.
package messaging;

import android.os.Handler;
import android.os.Looper;

public class ConnectionHandler extends Handler {
    public ConnectionHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
