/*
 * Operation that asks a LocationServiceClient to stop location updates for one listener. execute
 * builds the listener key from the listener object and the simple name of LocationListener, so the
 * removal matches a registration made with that same instance. It also wraps this operation in a
 * StatusCallback, which receives the result.
 */
package app.location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;

import api.Api;
import api.GoogleApiClient;
import app.location.LocationListener;

final class RemoveLocationUpdatesOp extends BaseOperation {
   private final LocationListener callback;

   RemoveLocationUpdatesOp(FusedLocationApiImpl fusedApi, GoogleApiClient client, LocationListener callback) {
      super(client);
      this.callback = callback;
   }

   @Override
   protected final void execute(Api.ClientBase clientBase) throws RemoteException {
      StatusCallback cb = null;
      LocationServiceClient client = (LocationServiceClient)clientBase;
      LocationListener callback;
      ListenerHolder.ListenerKey<LocationListener> key;
      int skip = Integer.parseInt("0");
      if(skip != 0) {
         client = null;
         key = null;
      } else {
         callback = this.callback;
         key = ListenerHolders.createListenerKey(callback, LocationListener.class.getSimpleName());
         cb = new StatusCallback(this);
      }

      client.removeLocationUpdates(key, cb);
   }
}
