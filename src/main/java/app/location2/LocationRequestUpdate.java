/*
 * Parcelable update request holding a version, optional LocationRequestParams, an optional
 * PendingIntent and up to three binder callbacks. These are a location listener, a location
 * callback and an ILocationCallback that receives the status reply. The constructor turns the raw
 * IBinders into interfaces, and writeToParcel turns them back into binders, writing everything as
 * fields 1 to 6 in one header block. Both factories build version 2 requests with no params or
 * PendingIntent, each carrying only one kind of location callback.
 */
package app.location2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationCallbackBinder;
import app.location.LocationCallbackStub;
import app.location.LocationListenerBinder;
import app.location.LocationListenerStub;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public final class LocationRequestUpdate extends AbstractParcelable {
   public static final Parcelable.Creator<LocationRequestUpdate> CREATOR;
   private int version;
   private LocationRequestParams request;
   private LocationListenerBinder callback;
   private PendingIntent pendingIntent;
   private LocationCallbackBinder locationCallback;
   private ILocationCallback listener;

   static {
      Parcelable.Creator<LocationRequestUpdate> creator = null;
      try {
         creator = new LocationRequestUpdateCreator();
      } catch (LocationRequestUpdateException e) {
      }
      CREATOR = creator;
   }

   /**
    * A null IBinder leaves its field null. For the status callback, queryLocalInterface returns
    * the ILocationCallback directly when the binder belongs to this process. Otherwise calls go
    * through a LocationCallbackProxy that transacts with the remote side.
    */
   LocationRequestUpdate(int version, LocationRequestParams request, IBinder callback, PendingIntent pendingIntent, IBinder locationCallback, IBinder lifecycleCallback) {
      this.version = version;
      this.request = request;
      ILocationCallback cb = null;
      this.callback = callback == null ? null : LocationListenerStub.asInterface(callback);
      this.pendingIntent = pendingIntent;
      this.locationCallback = locationCallback == null ? null : LocationCallbackStub.asInterface(locationCallback);
      if (lifecycleCallback != null) {
         int key = StringDecoder.randomKey();
         IInterface i = lifecycleCallback.queryLocalInterface(StringDecoder.decode(4, key * 2 % key == 0 ? "" : StringDecoder.decode(80, "")));
         cb = (i instanceof ILocationCallback) ? ((ILocationCallback)i) : new LocationCallbackProxy(lifecycleCallback);
      }
      this.listener = cb;
   }

   /**
    * locationCallback must be non-null because asBinder is called on it; lifecycleCallback may be
    * null and then no status callback is set.
    */
   public static LocationRequestUpdate createWithCallback(LocationCallbackBinder locationCallback, ILocationCallback lifecycleCallback) {
      int version = 2;
      IBinder callback = null;
      PendingIntent pendingIntent = null;
      IBinder locationCallback2 = locationCallback.asBinder();
      IBinder lifecycleCallback2 = null;
      if (lifecycleCallback != null) {
         lifecycleCallback2 = lifecycleCallback.asBinder();
      }
      return new LocationRequestUpdate(version, null, callback, pendingIntent, locationCallback2, lifecycleCallback2);
   }

   /**
    * callback must be non-null because asBinder is called on it, while lifecycleCallback may be
    * null. A LocationRequestUpdateException makes the factory return null.
    */
   public static LocationRequestUpdate createWithListener(LocationListenerBinder callback, ILocationCallback lifecycleCallback) {
      try {
      int version = 2;
      PendingIntent pendingIntent = null;
      IBinder callback2 = callback.asBinder();
      IBinder locationCallback2 = null;
      IBinder lifecycleCallback2 = null;
      if (lifecycleCallback != null) {
         lifecycleCallback2 = lifecycleCallback.asBinder();
      }
      return new LocationRequestUpdate(version, null, callback2, pendingIntent, locationCallback2, lifecycleCallback2);
      } catch (LocationRequestUpdateException e) {
         return null;
      }
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Integer.parseInt("0") is 0, so beginHeader runs and v becomes 10. The version is then
      // written, and what takes the header value that finishHeader needs.
      int v = Integer.parseInt("0");
      int what = 1;
      int header;
      LocationRequestUpdate self;
      if(v != 0) {
         v = 15;
         header = 1;
         self = null;
      } else {
         header = ParcelWriter.beginHeader(dest);
         self = this;
         v = 10;
      }

      if(v != 0) {
         ParcelWriter.writeInt(dest, 1, self.version);
         what = header;
      }

      // The remaining fields are params as 2, listener binder as 3, PendingIntent as 4, location
      // callback binder as 5 and status callback binder as 6. A null interface is written as a
      // null binder.
      ParcelWriter.writeParcelable(dest, 2, self.request, flags, false);
      IBinder binder;
      if(self.callback == null) {
         binder = null;
      } else {
         binder = self.callback.asBinder();
      }

      ParcelWriter.writeBinder(dest, 3, binder, false);
      ParcelWriter.writeParcelable(dest, 4, self.pendingIntent, flags, false);
      if(self.locationCallback == null) {
         binder = null;
      } else {
         binder = self.locationCallback.asBinder();
      }

      ParcelWriter.writeBinder(dest, 5, binder, false);
      if(self.listener == null) {
         binder = null;
      } else {
         binder = self.listener.asBinder();
      }

      ParcelWriter.writeBinder(dest, 6, binder, false);
      ParcelWriter.finishHeader(dest, what);
   }
}
