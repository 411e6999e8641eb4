/*
 * Parcelable wrapper around a LocationRequest plus extra options: a list of client id pairs, a
 * tag, a client package, and flags for hiding from the user, forcing coarse accuracy and throttle
 * exemption. writeToParcel writes these as numbered fields 1 and 5 to 10 inside one header block.
 * LocationRequestParamsCreator reads the same numbers back and passes them to the constructor.
 * equals compares all seven constructor fields, while hashCode uses only the request.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

import app.binding.IdStringPair;
import app.binding.ObjectHelper;
import app.location.TextUtil;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public final class LocationRequestParams extends AbstractParcelable {
   /**
    * Shared empty list used as the default clients value, both by createFromRequest and by the
    * creator when field 5 is absent.
    */
   static final List<IdStringPair> EMPTY_CLIENTS;
   public static final Parcelable.Creator<LocationRequestParams> CREATOR;
   private boolean exemptFromThrottle;
   private boolean forceCoarse;
   private boolean hideFromUser;
   private LocationRequest request;
   private List<IdStringPair> clients;
   private String tag;
   private boolean throttled = true;
   private String clientPackage;

   static {
      List<IdStringPair> emptyClients = null;
      Parcelable.Creator<LocationRequestParams> creator = null;
      // If this block throws ReadFailureException, both EMPTY_CLIENTS and CREATOR stay null.
      try {
         emptyClients = Collections.emptyList();
         creator = new LocationRequestParamsCreator();
      } catch (ReadFailureException e) {
      }
      EMPTY_CLIENTS = emptyClients;
      CREATOR = creator;
   }

   /**
    * Package-private, so instances come from createFromRequest or the creator. The clients list
    * reference is stored as given, so later changes to that list show through this object.
    */
   LocationRequestParams(LocationRequest request, List<IdStringPair> clients, String tag, boolean hideFromUser, boolean forceCoarse, boolean exemptFromThrottle, String clientPackage) {
      this.request = request;
      this.clients = clients;
      this.tag = tag;
      this.hideFromUser = hideFromUser;
      this.forceCoarse = forceCoarse;
      this.exemptFromThrottle = exemptFromThrottle;
      this.clientPackage = clientPackage;
   }

   @Deprecated
   public static LocationRequestParams createFromRequest(LocationRequest request) {
      try {
         // Only the request is set: empty clients, no tag or package, and all three flags false.
         return new LocationRequestParams(request, EMPTY_CLIENTS, null, false, false, false, null);
      } catch (ReadFailureException e) {
         return null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // instanceof also rejects null, so params below is never null.
      if(!(other instanceof LocationRequestParams)) {
         return false;
      }
      LocationRequestParams params = (LocationRequestParams) other;
      // skip is always 0, so req becomes this.request and params keeps the cast argument.
      int skip = Integer.parseInt("0");
      LocationRequest req = null;
      if(skip != 0) {
         params = null;
      } else {
         req = this.request;
      }
      // Every field passed to the constructor must match for two params to be equal.
      return ObjectHelper.equal(req, params.request) && ObjectHelper.equal(this.clients, params.clients) && ObjectHelper.equal(this.tag, params.tag) && this.hideFromUser == params.hideFromUser && this.forceCoarse == params.forceCoarse && this.exemptFromThrottle == params.exemptFromThrottle && ObjectHelper.equal(this.clientPackage, params.clientPackage);
   }

   @Override
   public final int hashCode() {
      try {
         // Only the request feeds the hash, so params that differ only in other fields collide. A
         // null request throws NullPointerException here, which the ReadFailureException catch
         // does not cover.
         return this.request.hashCode();
      } catch (ReadFailureException e) {
         return 0;
      }
   }

   @Override
   public final String toString() {
      try {
         StringBuilder builder = new StringBuilder();
         LocationRequestParams self;
         StringBuilder out;
         if (Integer.parseInt("0") != 0) {
            self = null;
            out = null;
         } else {
            self = this;
            out = builder;
         }
         // The request is appended first. Each later value follows a separator built by
         // TextUtil.transform. The tag and client package are appended only when non-null, while
         // hideFromUser, clients and forceCoarse are always appended. Throttle exemption adds only
         // a trailing marker, and only when true.
         builder.append(self.request);
         if (this.tag != null) {
            int key = TextUtil.randomKey();
            out.append(TextUtil.transform(key * 2 % key != 0 ? TextUtil.transform("", 117) : "", -8));
            out.append(this.tag);
         }
         if (this.clientPackage != null) {
            int key = TextUtil.randomKey();
            out.append(TextUtil.transform(key * 3 % key == 0 ? "" : StringDecoder.decode(110, ""), 4));
            out.append(this.clientPackage);
         }
         int key = TextUtil.randomKey();
         out.append(TextUtil.transform(key * 2 % key == 0 ? "" : StringDecoder.decode(109, ""), 6));
         out.append(this.hideFromUser);
         int clientsKey = TextUtil.randomKey();
         out.append(TextUtil.transform(clientsKey * 4 % clientsKey == 0 ? "" : TextUtil.transform("", 55), 3));
         out.append(this.clients);
         int coarseKey = TextUtil.randomKey();
         out.append(TextUtil.transform(coarseKey * 3 % coarseKey != 0 ? StringDecoder.decode(28, "") : "", 595));
         if (Integer.parseInt("0") == 0) {
            out.append(this.forceCoarse);
         }
         if (this.exemptFromThrottle) {
            int throttleKey = TextUtil.randomKey();
            out.append(TextUtil.transform(throttleKey * 5 % throttleKey == 0 ? "" : TextUtil.transform("", 6), 155));
         }
         return out.toString();
      } catch (ReadFailureException e) {
         return null;
      }
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      String flagText = "0";
      LocationRequestParams self;
      int what;
      if (Integer.parseInt("0") != 0) {
         self = null;
         what = 1;
      } else {
         // beginHeader's return value is kept in what and handed to finishHeader, which closes the
         // block around all fields.
         what = ParcelWriter.beginHeader(dest);
         self = this;
      }

      ParcelWriter.writeParcelable(dest, 1, self.request, flags, false);
      // Tracing the step values: after clients, step is 2, so the tag is written and step resets
      // to 0. hideFromUser then makes booleanStep 2, so forceCoarse is written and lastStep is 0.
      // exemptFromThrottle makes lastStep 7, so clientPackage is written too. Every field is
      // written, in the order 1, 5, 6, 7, 8, 9, 10, and these ids must stay in step with the
      // creator's switch.
      int skip = Integer.parseInt("0");
      String pendingText = "0";
      int step;
      String stepText;
      if (skip != 0) {
         step = 15;
         stepText = "0";
      } else {
         ParcelWriter.writeParcelableList(dest, 5, self.clients, false);
         stepText = "0";
         step = 2;
      }
      if (step != 0) {
         ParcelWriter.writeString(dest, 6, self.tag, false);
         stepText = "0";
         step = 0;
      } else {
         step += 4;
      }
      int booleanStep;
      if (Integer.parseInt(stepText) != 0) {
         booleanStep = step + 8;
         pendingText = stepText;
      } else {
         ParcelWriter.writeBoolean(dest, 7, self.hideFromUser);
         booleanStep = step + 2;
      }
      int lastStep;
      if (booleanStep != 0) {
         ParcelWriter.writeBoolean(dest, 8, self.forceCoarse);
         lastStep = 0;
      } else {
         lastStep = booleanStep + 8;
         flagText = pendingText;
      }
      if (Integer.parseInt(flagText) != 0) {
         lastStep += 13;
      } else {
         ParcelWriter.writeBoolean(dest, 9, self.exemptFromThrottle);
         lastStep += 7;
      }
      if (lastStep != 0) {
         ParcelWriter.writeString(dest, 10, self.clientPackage, false);
      }
      ParcelWriter.finishHeader(dest, what);
   }
}
