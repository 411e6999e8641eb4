// Stand-in for Play services' location listener request creator (renamed): reads back ParcelableListenerRequest.
package app.location2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelableListenerRequestCreator implements Parcelable.Creator<ParcelableListenerRequest> {
    @Override
    public ParcelableListenerRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        ClientRequestInfo clientInfo = null;
        IBinder callback = null;
        IBinder listener = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: clientInfo = ParcelReader.readParcelable(parcel, header, ClientRequestInfo.CREATOR); break;
                case 3: callback = ParcelReader.readBinder(parcel, header); break;
                case 4: listener = ParcelReader.readBinder(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new ParcelableListenerRequest(version, clientInfo, callback, listener);
    }

    @Override
    public ParcelableListenerRequest[] newArray(int size) {
        return new ParcelableListenerRequest[size];
    }
}
