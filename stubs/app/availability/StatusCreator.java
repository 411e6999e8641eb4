// Stand-in for Play services' ConnectionResult creator (renamed): reads back OperationStatus.
package app.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator<OperationStatus> {
    @Override
    public OperationStatus createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: statusCode = ParcelReader.readInt(parcel, header); break;
                case 3: pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                case 4: message = ParcelReader.readString(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new OperationStatus(version, statusCode, pendingIntent, message);
    }

    @Override
    public OperationStatus[] newArray(int size) {
        return new OperationStatus[size];
    }
}
