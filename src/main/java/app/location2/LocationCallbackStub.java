/*
 * Receiving side of the binder location callback. Incoming transaction 1 carries a StatusResult,
 * which is read from the data parcel and passed to the subclass's onResult. Any other code is
 * reported as unhandled, so RemoteStubBase's onTransact returns false.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.TextUtil;
import app.strings.StringDecoder;

public abstract class LocationCallbackStub extends RemoteStubBase implements ILocationCallback {
   public LocationCallbackStub() {
      super(descriptor());
   }

   // Binder interface descriptor of this callback
   private static String descriptor() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decode(1269, key * 5 % key == 0 ? "" : TextUtil.transform("", 26));
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Code 1 is the only transaction this callback defines.
      if(code != 1) {
         return false;
      } else {
         Parcelable parcelable = AccountRequestCreator.readParcelable(data, StatusResult.CREATOR);
         StatusResult result = null;
         // Integer.parseInt("0") is 0, so the else branch always runs and this stub receives the
         // cast result.
         int where = Integer.parseInt("0");
         ILocationCallback stub;
         if(where != 0) {
            stub = null;
         } else {
            result = (StatusResult) parcelable;
            stub = this;
         }
         stub.onResult(result);
         return true;
      }
   }
}
