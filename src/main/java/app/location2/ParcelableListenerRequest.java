/*
 * Parcelable listener request holding a version, a ClientRequestInfo, a location-result binder
 * callback and an optional ILocationCallback for the status reply. The constructor turns the raw
 * IBinders into interfaces. writeToParcel turns them back into binders and writes all four values
 * as fields 1 to 4 within one header block.
 */
package app.location2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationResultBinder;
import app.location.LocationResultStub;
import app.location.TextUtil;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public final class ParcelableListenerRequest extends AbstractParcelable {
   public static final Parcelable.Creator<ParcelableListenerRequest> CREATOR;
   private int version;
   private ClientRequestInfo clientInfo;
   private LocationResultBinder callback;
   private ILocationCallback listener;

   static {
      Parcelable.Creator<ParcelableListenerRequest> creator = null;
      try {
         creator = new ParcelableListenerRequestCreator();
      } catch (ListenerRequestException e) {
      }
      CREATOR = creator;
   }

   /**
    * A null IBinder leaves the matching field null. The listener binder is first asked for a local
    * interface: an in-process ILocationCallback is used directly, and otherwise calls go through a
    * LocationCallbackProxy.
    */
   ParcelableListenerRequest(int version, ClientRequestInfo clientInfo, IBinder callback, IBinder listener) {
      this.version = version;
      this.clientInfo = clientInfo;
      ILocationCallback lc = null;
      this.callback = (callback == null ? null : LocationResultStub.asInterface(callback));
      if (listener != null) {
         int key = StringDecoder.randomKey();
         IInterface i = listener.queryLocalInterface(StringDecoder.decode(223, key * 5 % key != 0 ? TextUtil.transform("", 120) : ""));
         lc = (i instanceof ILocationCallback) ? ((ILocationCallback) i) : new LocationCallbackProxy(listener);
      }
      this.listener = lc;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // skip is always 0, so self is this and beginHeader's return value reaches finishHeader.
      int skip = Integer.parseInt("0");
      int what;
      ParcelableListenerRequest self;
      if (skip != 0) {
         what = 1;
         self = null;
      } else {
         what = ParcelWriter.beginHeader(dest);
         self = this;
      }
      ParcelWriter.writeInt(dest, 1, self.version);
      ParcelWriter.writeParcelable(dest, 2, self.clientInfo, flags, false);
      // A null callback or listener is written as a null binder.
      ParcelWriter.writeBinder(dest, 3, self.callback == null ? null : self.callback.asBinder(), false);
      ParcelWriter.writeBinder(dest, 4, self.listener == null ? null : self.listener.asBinder(), false);
      ParcelWriter.finishHeader(dest, what);
   }
}
