// Stand-in for Play services' SignInResponse creator (renamed): reads back SignInPayload.
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.OperationStatus;
import app.binding.AccountAccessorParcel;
import app.parcel.ParcelReader;

public final class SignInPayloadCreator implements Parcelable.Creator<SignInPayload> {
    @Override
    public SignInPayload createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        OperationStatus status = null;
        AccountAccessorParcel extras = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: status = ParcelReader.readParcelable(parcel, header, OperationStatus.CREATOR); break;
                case 3: extras = ParcelReader.readParcelable(parcel, header, AccountAccessorParcel.CREATOR); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new SignInPayload(version, status, extras);
    }

    @Override
    public SignInPayload[] newArray(int size) {
        return new SignInPayload[size];
    }
}
