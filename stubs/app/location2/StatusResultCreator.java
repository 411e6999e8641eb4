// Stand-in for Play services' location status result creator (renamed): reads back StatusResult.
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.ParcelReader;

public final class StatusResultCreator implements Parcelable.Creator<StatusResult> {
    @Override
    public StatusResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) == 1) {
                status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public StatusResult[] newArray(int size) {
        return new StatusResult[size];
    }
}
