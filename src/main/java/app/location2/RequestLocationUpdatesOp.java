/*
 * Queued operation that registers a location listener once it runs against the connected client.
 * It wraps the listener in a ListenerHolder tied to a looper from LooperUtils. It also passes a
 * StatusCallback built on this operation, so the service's Status comes back through this
 * operation's setResult.
 */
package app.location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;

import api.Api;
import api.GoogleApiClient;
import app.location.LocationListener;

final class RequestLocationUpdatesOp extends BaseOperation {
   private final LocationRequest request;
   private final LocationListener callback;

   RequestLocationUpdatesOp(FusedLocationApiImpl fusedApi, GoogleApiClient client, LocationRequest request, LocationListener callback) {
      super(client);
      this.request = request;
      this.callback = callback;
   }

   @Override
   protected final void execute(Api.ClientBase clientBase) throws RemoteException {
      StatusCallback cb = null;
      // The cast requires the client behind this API to be a LocationServiceClient, otherwise
      // ClassCastException is thrown.
      LocationServiceClient client = (LocationServiceClient)clientBase;
      RequestLocationUpdatesOp op;
      // skip is always 0, so op is this and cb is a new StatusCallback.
      int skip = Integer.parseInt("0");
      if(skip != 0) {
         op = null;
         client = null;
      } else {
         op = this;
         cb = new StatusCallback(this);
      }
      client.requestUpdates(op.request, ListenerHolders.createListenerHolder(op.callback, LooperUtils.getCurrentLooper(), LocationListener.class.getSimpleName()), cb);
   }
}
