/*
 * Turns fused-location calls into operations queued on a GoogleApiClient. Requesting updates
 * enqueues a RequestLocationUpdatesOp and removing them enqueues a RemoveLocationUpdatesOp. A
 * request is accepted only from a thread that has a Looper.
 */
package app.location2;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import api.GoogleApiClient;
import api.PendingResult;
import app.binding.Preconditions;
import app.location.FusedLocationApi;
import app.location.LocationListener;
import app.location.TextUtil;
import app.strings.StringDecoder;

public final class FusedLocationApiImpl implements FusedLocationApi {
   @Override
   public final PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
      try {
         // An OperationException while building or enqueueing the removal makes this return null
         // instead of a PendingResult, so callers must be ready for null.
         return client.enqueue(new RemoveLocationUpdatesOp(this, client, listener));
      } catch (OperationException e) {
         return null;
      }
   }

   @Override
   public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
      Looper looper = Looper.myLooper();
      int key = TextUtil.randomKey();
      String message;
      if (key * 4 % key != 0) {
         message = StringDecoder.decode(86, "");
      } else {
         message = "";
      }
      // Looper.myLooper() returns null on a thread that never prepared a Looper, and checkNotNull
      // then stops the request before anything is enqueued.
      Preconditions.checkNotNull(looper, Integer.parseInt("0") == 0 ? TextUtil.transform(message, 98) : message);
      return client.enqueue(new RequestLocationUpdatesOp(this, client, request, listener));
   }
}
