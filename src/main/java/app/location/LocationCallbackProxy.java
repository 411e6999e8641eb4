package app.location;

import android.os.IBinder;

import app.location2.AbstractServiceProxy;
import app.text.StringDecoder;

public final class LocationCallbackProxy extends AbstractServiceProxy implements LocationCallbackBinder {
    LocationCallbackProxy(IBinder iBinder) {
        int key = TextUtil.randomKey();
        super(iBinder, TextUtil.transform(key * 3 % key == 0 ? "" : StringDecoder.decode(86, ""), 3));
    }
}
