// Stand-in for Play services' internal base Handler (obfuscated w2): a Handler on a looper.
package w2;

import android.os.Handler;
import android.os.Looper;

public class ConnectionHandler extends Handler {
    public ConnectionHandler(Looper looper) {
        super(looper);
    }
}
