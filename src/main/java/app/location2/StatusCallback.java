/*
 * Binder callback that takes the Status out of an incoming StatusResult and hands it to a
 * ResultCallback. A ServiceException thrown by setResult is dropped.
 */
package app.location2;

import app.binding.ServiceException;

import com.google.android.gms.common.api.Status;

import app.gms.api.ResultCallback;

final class StatusCallback extends LocationCallbackStub {
   private final ResultCallback<Status> resultCallback;

   public StatusCallback(ResultCallback<Status> resultCallback) {
      this.resultCallback = resultCallback;
   }

   @Override
   public final void onResult(StatusResult result) {
      try {
         this.resultCallback.setResult(result.getStatus());
      } catch (ServiceException e) {
      }
   }
}
