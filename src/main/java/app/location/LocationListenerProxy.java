package app.location;

import android.os.IBinder;

import app.location2.AbstractServiceProxy;
import app.text.StringDecoder;

public final class LocationListenerProxy extends AbstractServiceProxy implements LocationListenerBinder {
    LocationListenerProxy(IBinder iBinder) {
        int key = StringDecoder.randomKey();
        super(iBinder, StringDecoder.decode(3, key * 2 % key == 0 ? "" : TextUtil.transform("", 20)));
    }
}
