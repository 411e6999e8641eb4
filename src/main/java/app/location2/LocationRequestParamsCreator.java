/*
 * Rebuilds LocationRequestParams from a parcel written by its writeToParcel. It reads where the
 * block ends, then reads tagged fields until that position, matching ids 1 and 5 to 10 and
 * skipping any other id. Fields that are absent keep defaults: null request, tag and package,
 * EMPTY_CLIENTS for clients, and all flags false.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import app.binding.IdStringPair;
import app.parcel.ParcelReader;

public final class LocationRequestParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel p) {
      String flagText = "0";
      try {
         // end is the parcel position where this object's data stops, and the loop below reads
         // fields only until then.
         int end = ParcelReader.readBlockEnd(p);
         int step;
         String nextText;
         // Integer.parseInt("0") is 0, so step is 14. That makes clients start as EMPTY_CLIENTS,
         // and flagText stays "0", so hideFromUser defaults to false.
         if (Integer.parseInt("0") != 0) {
            step = 5;
            nextText = "0";
            end = 1;
         } else {
            nextText = "10";
            step = 14;
         }
         List clients;
         if (step != 0) {
            clients = LocationRequestParams.EMPTY_CLIENTS;
         } else {
            clients = null;
            flagText = nextText;
         }
         boolean hideFromUser = Integer.parseInt(flagText) != 0;
         LocationRequest request = null;
         String tag = null;
         String clientPackage = null;
         boolean forceCoarse = false;
         boolean exemptFromThrottle = false;

         while (p.dataPosition() < end) {
            int header = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(header)) {
            case 1:
               request = ParcelReader.readParcelable(p, header, LocationRequest.CREATOR);
               break;
            case 5:
               clients = ParcelReader.readTypedList(p, header, IdStringPair.CREATOR);
               break;
            case 6:
               tag = ParcelReader.readString(p, header);
               break;
            case 7:
               hideFromUser = ParcelReader.readBoolean(p, header);
               break;
            case 8:
               forceCoarse = ParcelReader.readBoolean(p, header);
               break;
            case 9:
               exemptFromThrottle = ParcelReader.readBoolean(p, header);
               break;
            case 10:
               clientPackage = ParcelReader.readString(p, header);
               break;
            default:
               // Skipping unknown ids lets data carrying extra fields still be read.
               ParcelReader.skipUnknownField(p, header);
            }
         }

         ParcelReader.checkPosition(p, end);
         return new LocationRequestParams(request, clients, tag, hideFromUser, forceCoarse, exemptFromThrottle, clientPackage);
      } catch (ParcelFormatException e) {
         return null;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Backs Parcel's typed-array reads, and every element starts null.
      return new LocationRequestParams[size];
   }
}
