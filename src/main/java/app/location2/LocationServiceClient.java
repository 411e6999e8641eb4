/*
 * Location client that owns a LocationClientImpl built on the inherited connector, and routes
 * update requests and removals to it. disconnect removes all updates and resets mock mode while
 * still connected, then disconnects the base client. disconnect and requestUpdates both lock on
 * the helper, so a request cannot slip in between the cleanup and the disconnect.
 */
package app.location2;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

import javax.annotation.Nullable;

import api.GoogleApiClient;
import app.binding.ClientSettings;
import app.location.LocationListener;
import app.location.TextUtil;
import app.strings.StringDecoder;

public final class LocationServiceClient extends LocationClient {
   private final LocationClientImpl helper;

   public LocationServiceClient(Context context, Looper callbackLooper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String str, @Nullable ClientSettings settings) {
      super(context, callbackLooper, connectionCallbacks, onConnectionFailedListener, str, settings);
      // The helper shares the connector set up by the superclass constructor.
      this.helper = new LocationClientImpl(context, this.connector);
   }

   @Override
   public final void disconnect() {
      synchronized (this.helper) {
         // Cleanup needs a live connection. When the client is not connected it is skipped and
         // only super.disconnect runs.
         if (this.isConnected()) {
            try {
               this.helper.removeAllUpdates();
               this.helper.resetMockMode();
            } catch (Exception e) {
               int key = TextUtil.randomKey();
               String tag;
               if (key * 5 % key != 0) {
                  tag = StringDecoder.decode(36, "");
               } else {
                  tag = "";
               }
               // Integer.parseInt("0") is 0, so the tag is passed through TextUtil.transform and
               // step is 10, which makes the message key a fresh random key.
               int skip = Integer.parseInt("0");
               int factor = 5;
               int step;
               if (skip != 0) {
                  step = 13;
               } else {
                  tag = TextUtil.transform(tag, 5);
                  step = 10;
               }
               int messageKey = 1;
               int divisor;
               if (step != 0) {
                  messageKey = TextUtil.randomKey();
                  divisor = messageKey;
               } else {
                  divisor = 1;
                  factor = 1;
               }
               Log.e(tag, TextUtil.transform(messageKey * factor % divisor == 0 ? "" : TextUtil.transform("", 50), -19), e);
            }
         }

         super.disconnect();
      }
   }

   /**
    * A RemoteCallException from the helper is dropped, while a RemoteException still reaches the
    * caller.
    */
   public final void removeLocationUpdates(app.location2.ListenerHolder.ListenerKey<LocationListener> key, ILocationCallback callback) throws RemoteException {
      try {
         this.helper.removeLocationUpdates(key, callback);
         return;
      } catch (RemoteCallException e) {
         return;
      }
   }

   /**
    * Holding the helper lock keeps this request from interleaving with the cleanup in disconnect.
    */
   public final void requestUpdates(LocationRequest request, app.location2.ListenerHolder<LocationListener> holder, ILocationCallback callback) throws RemoteException {
      synchronized (this.helper) {
         this.helper.requestLocationUpdates(request, holder, callback);
      }
   }
}
