/*
 * Reads a LocationRequestUpdate back from a Parcel. It loops over numbered fields up to the block
 * end, filling an int, the request params, three binders and a PendingIntent, and then builds the
 * object. Unknown field numbers are skipped, so parcels that carry extra fields still parse. A
 * ParcelFormatException yields null instead of an object.
 */
package app.location2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LocationRequestUpdateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    String str1 = "0";
    try
    {
      int j = ParcelReader.readBlockEnd(paramParcel);
      int i;
      String str2;
      // Parsing "0" gives 0, so j keeps the block end and i is 10.
      if (Integer.parseInt("0") != 0)
      {
        i = 14;
        str2 = "0";
        j = 1;
      }
      else
      {
        str2 = "41";
        i = 10;
      }
      // i is 10, so this parses "0" and the result is discarded.
      Integer.parseInt(i == 0 ? str2 : str1);
      LocationRequestParams localLocationRequestParams = null;
      IBinder localIBinder1 = null;
      PendingIntent localPendingIntent = null;
      IBinder localIBinder2 = null;
      IBinder localIBinder3 = null;
      // Field 1 defaults to 1 when it is absent; every other field defaults to null.
      int k = 1;
      // A field seen twice keeps its last value.
      while (paramParcel.dataPosition() < j)
      {
        int m = ParcelReader.readHeader(paramParcel);
        switch (ParcelReader.getFieldId(m))
        {
        case 1: 
          k = ParcelReader.readInt(paramParcel, m);
          continue;
        case 2: 
          localLocationRequestParams = ParcelReader.readParcelable(paramParcel, m, LocationRequestParams.CREATOR);
          continue;
        case 3: 
          localIBinder1 = ParcelReader.readBinder(paramParcel, m);
          continue;
        case 4: 
          localPendingIntent = ParcelReader.readParcelable(paramParcel, m, PendingIntent.CREATOR);
          continue;
        case 5: 
          localIBinder2 = ParcelReader.readBinder(paramParcel, m);
          continue;
        case 6: 
          localIBinder3 = ParcelReader.readBinder(paramParcel, m);
          continue;
        default: 
          ParcelReader.skipUnknownField(paramParcel, m);
          continue;
        }
      }
      ParcelReader.checkPosition(paramParcel, j);
      return new LocationRequestUpdate(k, localLocationRequestParams, localIBinder1, localPendingIntent, localIBinder2, localIBinder3);
    }
    catch (ParcelFormatException localParcelFormatException)
    {
      return null;
    }
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new LocationRequestUpdate[paramInt];
  }
}
