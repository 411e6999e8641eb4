// Stand-in for Play services' GetServiceRequest creator (renamed): reads back ConnectRequest, field by field as
// its writeToParcel writes them.
package app.binding;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.availability.CacheKey;
import app.parcel.ParcelReader;

public final class ConnectRequestCreator implements Parcelable.Creator<ConnectRequest> {
    @Override
    public ConnectRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        int version = 0;
        int clientVersion = 0;
        int stateFlags = 0;
        String callingPackage = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        CacheKey[] features = null;
        CacheKey[] availableFeatures = null;
        boolean includeAuth = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: clientVersion = ParcelReader.readInt(parcel, header); break;
                case 3: stateFlags = ParcelReader.readInt(parcel, header); break;
                case 4: callingPackage = ParcelReader.readString(parcel, header); break;
                case 5: binder = ParcelReader.readBinder(parcel, header); break;
                case 6: scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = ParcelReader.readBundle(parcel, header); break;
                case 8: account = ParcelReader.readParcelable(parcel, header, Account.CREATOR); break;
                case 10: features = ParcelReader.readTypedArray(parcel, header, CacheKey.CREATOR); break;
                case 11: availableFeatures = ParcelReader.readTypedArray(parcel, header, CacheKey.CREATOR); break;
                case 12: includeAuth = ParcelReader.readBoolean(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new ConnectRequest(version, clientVersion, stateFlags, callingPackage, binder, scopes, extras, account,
                features, availableFeatures, includeAuth);
    }

    @Override
    public ConnectRequest[] newArray(int size) {
        return new ConnectRequest[size];
    }
}
