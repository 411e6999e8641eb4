/*
 * Rebuilds a ClientRequestInfo from a Parcel by reading numbered fields until the block end: field
 * 1 is the WorkSource, field 2 the client list and field 3 the tag, and any other field is
 * skipped. A missing field keeps the shared default from ClientRequestInfo, and a missing tag
 * stays null.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.binding.IdStringPair;
import app.location.WorkSource;
import app.parcel.ParcelReader;

import java.util.List;

public final class ClientRequestInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    // End position of this block; the loop reads fields until dataPosition reaches it.
    int i = ParcelReader.readBlockEnd(paramParcel);
    int j = Integer.parseInt("0");
    String str = null;
    WorkSource localWorkSource;
    // j is 0, so the source starts out as the shared default WorkSource.
    if (j != 0)
    {
      localWorkSource = null;
      i = 1;
    }
    else
    {
      localWorkSource = ClientRequestInfo.defaultSource;
    }
    List localList = ClientRequestInfo.emptyList;
    // Fields may arrive in any order, and a field that appears twice overwrites its earlier value.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readHeader(paramParcel);
      int m = ParcelReader.getFieldId(k);
      if (m != 1)
      {
        if (m != 2)
        {
          if (m != 3)
          {
            ParcelReader.skipUnknownField(paramParcel, k);
            continue;
          }
          str = ParcelReader.readString(paramParcel, k);
          continue;
        }
        localList = ParcelReader.readTypedList(paramParcel, k, IdStringPair.CREATOR);
        continue;
      }
      localWorkSource = ParcelReader.readParcelable(paramParcel, k, WorkSource.CREATOR);
    }
    // The block end is passed to ParcelReader.checkPosition after the loop and before the object
    // is built.
    ParcelReader.checkPosition(paramParcel, i);
    return new ClientRequestInfo(localWorkSource, localList, str);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new ClientRequestInfo[paramInt];
  }
}
