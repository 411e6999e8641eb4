// Stand-in for Play services' GetServiceRequest (renamed): a client's request for its service from the broker.
package app.binding;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.availability.CacheKey;

public final class GetRequest implements Parcelable {
    public final int version;
    public String arguments;
    public Bundle extras;
    public Scope[] scopes;
    public Account account;
    public IBinder binder;
    public CacheKey[] features;
    public CacheKey[] availableFeatures;

    public GetRequest(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out bare, with no field headers, unlike Play services' GetServiceRequest,
        // which writes a SafeParcelable block.
        dest.writeInt(version);
        dest.writeString(arguments);
        dest.writeBundle(extras);
        int count = scopes == null ? 0 : scopes.length;
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            dest.writeString(scopes[i].getScopeUri());
        }
        dest.writeParcelable(account, flags);
        dest.writeStrongBinder(binder);
        dest.writeTypedArray(features, flags);
        dest.writeTypedArray(availableFeatures, flags);
    }
}
