/*
 * Parcelable value that holds a WorkSource, a list of IdStringPair clients and a tag string. It is
 * written to a Parcel as three numbered fields inside a header block, and ClientRequestInfoCreator
 * rebuilds it from those fields. equals compares all three fields, while hashCode uses only the
 * source.
 */
package app.location2;

import app.binding.ParcelException;

import android.os.Parcel;
import android.os.Parcelable;

import app.binding.IdStringPair;
import app.binding.ObjectHelper;
import app.location.WorkSource;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import java.util.Collections;
import java.util.List;

public final class ClientRequestInfo
  extends AbstractParcelable
{
  public static final Parcelable.Creator<ClientRequestInfo> CREATOR = new ClientRequestInfoCreator();
  /**
   * Shared defaults that the creator uses when a parcel lacks field 1 or field 2, so missing
   * fields never leave these references null.
   */
  static final WorkSource defaultSource = new WorkSource();
  static final List<IdStringPair> emptyList = Collections.emptyList();
  private List<IdStringPair> clients;
  private WorkSource source;
  private String tag;
  
  /**
   * Stores the given references as they are, with no copying and no null checks.
   */
  ClientRequestInfo(WorkSource paramWorkSource, List<IdStringPair> paramList, String paramString)
  {
    this.source = paramWorkSource;
    this.clients = paramList;
    this.tag = paramString;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    try
    {
      if (!(paramObject instanceof ClientRequestInfo)) {
        return false;
      }
      ClientRequestInfo localClientRequestInfo = (ClientRequestInfo)paramObject;
      // Parsing "0" gives 0, so the else branch always runs and localWorkSource becomes
      // this.source.
      int i = Integer.parseInt("0");
      WorkSource localWorkSource = null;
      if (i != 0) {
        localClientRequestInfo = null;
      } else {
        localWorkSource = this.source;
      }
      // ObjectHelper.equal compares source, then clients, then tag; the first mismatch falls
      // through to return false.
      if (ObjectHelper.equal(localWorkSource, localClientRequestInfo.source) && ObjectHelper.equal(this.clients, localClientRequestInfo.clients) && ObjectHelper.equal(this.tag, localClientRequestInfo.tag)) {
        return true;
      }
    }
    catch (ParcelException localParcelException) {}
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    try
    {
      // Only the source feeds the hash, so clients and tag have no effect on it.
      return this.source.hashCode();
    }
    catch (ParcelException localParcelException)
    {
      return 0;
    }
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    String str1 = "0";
    int i = Integer.parseInt("0");
    int j = 1;
    int k;
    String str2;
    ClientRequestInfo localClientRequestInfo;
    int m;
    if (i != 0)
    {
      k = 5;
      str2 = "0";
      localClientRequestInfo = null;
      m = 1;
    }
    else
    {
      // beginHeader returns a handle, kept in m and then in j, that finishHeader needs at the end
      // to close the block.
      m = ParcelWriter.beginHeader(paramParcel);
      str2 = "24";
      localClientRequestInfo = this;
      k = 9;
    }
    // k was set to 9, so this branch runs: field 1 is the source, j takes the header handle and k
    // is reset to 0.
    if (k != 0)
    {
      ParcelWriter.writeParcelable(paramParcel, 1, localClientRequestInfo.source, paramInt, false);
      j = m;
      k = 0;
    }
    else
    {
      k += 6;
      str1 = str2;
    }
    // str1 is still "0" here, so field 2, the client list, is written and k becomes 0 + 15 = 15.
    if (Integer.parseInt(str1) != 0)
    {
      k += 10;
    }
    else
    {
      ParcelWriter.writeParcelableList(paramParcel, 2, localClientRequestInfo.clients, false);
      k += 15;
    }
    // k is 15 at this point, so field 3, the tag, is always written last.
    if (k != 0) {
      ParcelWriter.writeString(paramParcel, 3, localClientRequestInfo.tag, false);
    }
    // Closes the block opened by beginHeader; field numbers 1 to 3 must match the ones
    // ClientRequestInfoCreator reads.
    ParcelWriter.finishHeader(paramParcel, j);
  }
}
