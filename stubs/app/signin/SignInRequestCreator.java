// Stand-in for Play services' SignInRequest creator (renamed): reads back SignInRequest.
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.binding.AuthAccountRequest;
import app.parcel.ParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator<SignInRequest> {
    @Override
    public SignInRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        AuthAccountRequest request = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: request = ParcelReader.readParcelable(parcel, header, AuthAccountRequest.CREATOR); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new SignInRequest(version, request);
    }

    @Override
    public SignInRequest[] newArray(int size) {
        return new SignInRequest[size];
    }
}
