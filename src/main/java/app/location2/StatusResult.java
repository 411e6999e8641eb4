/*
 * Parcelable Result holding one Status, carried as the payload of callback transaction 1.
 * writeToParcel writes the status as field 1 inside one header block, and StatusResultCreator,
 * held in CREATOR, reads it back. DEFAULT_RESULT wraps a success status.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import api.Result;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class StatusResult extends AbstractParcelable implements Result {
   private static final StatusResult DEFAULT_RESULT;
   public static final Parcelable.Creator<StatusResult> CREATOR;
   private final Status status;

   static {
      // If this block throws StatusResultException, both DEFAULT_RESULT and CREATOR stay null.
      StatusResult defaultResult = null;
      Parcelable.Creator<StatusResult> creator = null;
      try {
         defaultResult = new StatusResult(Status.RESULT_SUCCESS);
         creator = new StatusResultCreator();
      } catch (StatusResultException e) {
      }
      DEFAULT_RESULT = defaultResult;
      CREATOR = creator;
   }

   public StatusResult(Status status) {
      this.status = status;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      try {
         int what = 1;
         int header;
         StatusResult self;
         int v;
         int v3 = Integer.parseInt("0");

         // v3 is always 0, so beginHeader runs and v becomes 7. The status is then written, and
         // what takes the header value for finishHeader.
         if(v3 != 0) {
            v = 10;
            header = 1;
            self = null;
         } else {
            header = ParcelWriter.beginHeader(dest);
            v = 7;
            self = this;
         }

         if(v != 0) {
            ParcelWriter.writeParcelable(dest, 1, self.getStatus(), flags, false);
            what = header;
         }

         ParcelWriter.finishHeader(dest, what);
      } catch (StatusResultException e) {
      }
   }
}
