// Stand-in for Play services' internal base Handler (zar, renamed): a Handler on a looper with a callback.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {
    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
