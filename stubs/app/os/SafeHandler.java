// Stand-in for Play services' internal base Handler (zar, renamed): a Handler on a looper, with or without a
// callback.
package app.os;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {
    public SafeHandler(Looper looper) {
        super(looper);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
