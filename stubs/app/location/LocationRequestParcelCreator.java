// Stand-in for Play services' location request parcel creator (renamed): reads back LocationRequestParcel, field
// by field as its writeToParcel writes them.
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LocationRequestParcelCreator implements Parcelable.Creator<LocationRequestParcel> {
    @Override
    public LocationRequestParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int priority = 0;
        int accuracy = 0;
        long intervalMillis = 0L;
        long fastestIntervalMillis = 0L;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: priority = ParcelReader.readInt(parcel, header); break;
                case 2: accuracy = ParcelReader.readInt(parcel, header); break;
                case 3: intervalMillis = ParcelReader.readLong(parcel, header); break;
                case 4: fastestIntervalMillis = ParcelReader.readLong(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new LocationRequestParcel(priority, accuracy, intervalMillis, fastestIntervalMillis);
    }

    @Override
    public LocationRequestParcel[] newArray(int size) {
        return new LocationRequestParcel[size];
    }
}
