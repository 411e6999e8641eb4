// Stand-in for Play services' ResolveAccountResponse creator (renamed): reads back AccountAccessorParcel.
package app.binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.OperationStatus;
import app.parcel.ParcelReader;

public final class AccountAccessorParcelCreator implements Parcelable.Creator<AccountAccessorParcel> {
    @Override
    public AccountAccessorParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        IBinder binder = null;
        OperationStatus status = null;
        boolean authenticated = false;
        boolean bound = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: binder = ParcelReader.readBinder(parcel, header); break;
                case 3: status = ParcelReader.readParcelable(parcel, header, OperationStatus.CREATOR); break;
                case 4: authenticated = ParcelReader.readBoolean(parcel, header); break;
                case 5: bound = ParcelReader.readBoolean(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new AccountAccessorParcel(version, binder, status, authenticated, bound);
    }

    @Override
    public AccountAccessorParcel[] newArray(int size) {
        return new AccountAccessorParcel[size];
    }
}
