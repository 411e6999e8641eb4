package app.location2;

import android.os.IBinder;

import app.strings.StringDecoder;

public final class LocationCallbackProxy extends AbstractServiceProxy implements ILocationCallback {
   LocationCallbackProxy(IBinder binder) {
      super(binder, descriptor());
   }

   // Binder interface descriptor of the remote callback
   private static String descriptor() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decode(473, key * 3 % key == 0 ? "" : StringDecoder.decode(98, ""));
   }
}
