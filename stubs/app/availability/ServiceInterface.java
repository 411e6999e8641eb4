// Stand-in for Play services' Feature creator (renamed, as CacheKey calls it): reads back CacheKey.
package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ServiceInterface implements Parcelable.Creator<CacheKey> {
    @Override
    public CacheKey createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        String key = null;
        int version = 0;
        long expiry = -1;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: key = ParcelReader.readString(parcel, header); break;
                case 2: version = ParcelReader.readInt(parcel, header); break;
                case 3: expiry = ParcelReader.readLong(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new CacheKey(key, version, expiry);
    }

    @Override
    public CacheKey[] newArray(int size) {
        return new CacheKey[size];
    }
}
