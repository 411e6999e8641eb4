/*
 * Holds the fields of a request to connect to a service (calling package, binder, scopes, extras,
 * account, two feature arrays and an auth flag) and writes them into a Parcel as one headed object
 * of numbered fields. The public constructor starts a fresh request at version 4. The
 * package-private constructor rebuilds a request from every field, may replace the calling
 * package, and for versions below 2 derives the account from the binder. CREATOR, a
 * ConnectRequestCreator, is the reading side.
 */
package app.binding;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.availability.ApiAvailabilityBase;
import app.availability.CacheKey;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.strings.StringDecoder;

public class ConnectRequest extends AbstractParcelable
{
    public static final Parcelable.Creator<ConnectRequest> CREATOR;
    String callingPackage;
    private final int clientVersion;
    Bundle extras;
    Account account;
    CacheKey[] features;
    CacheKey[] availableFeatures;
    Scope[] scopes;
    IBinder binder;
    /**
     * Format version, written as field 1. Below 2, the full constructor keeps no binder and
     * derives the account from it instead.
     */
    private final int version;
    private boolean includeAuth;
    private int stateFlags;

    static {
        CREATOR = new ConnectRequestCreator();
    }

    /**
     * A new request gets version 4, takes stateFlags from ApiAvailabilityBase.clientVersion and
     * sets includeAuth to true. Package, binder, scopes, extras, account and features stay null
     * until assigned through the package-private fields.
     */
    public ConnectRequest(final int clientVersion) {
        this.version = 4;
        this.stateFlags = ApiAvailabilityBase.clientVersion;
        this.clientVersion = clientVersion;
        this.includeAuth = true;
    }
    
    ConnectRequest(final int version, final int clientVersion, final int stateFlags, final String callingPackage, final IBinder binder, final Scope[] scopes, final Bundle extras, final Account account, final CacheKey[] features, final CacheKey[] availableFeatures, final boolean includeAuth) {
        this.version = version;
        this.clientVersion = clientVersion;
        this.stateFlags = stateFlags;
        final int key = StringDecoder.key();
        // If callingPackage equals one decoded name, it is replaced by another decoded name; any
        // other value is kept as given.
        if (StringDecoder.decode(459, key * 5 % key == 0 ? "" : StringDecoder.decode(24, "")).equals(callingPackage)) {
            final int key2 = StringDecoder.key();
            this.callingPackage = StringDecoder.decode(223, key2 * 5 % key2 != 0 ? StringDecoder.decode(27, "") : "");
        }
        else {
            this.callingPackage = callingPackage;
        }
        // For versions 0 and 1 the binder is turned into an Account through AccountAccessor, and a
        // null binder gives a null account. From version 2 on, binder and account are both stored
        // unchanged.
        if (version < 2) {
            this.account = ((binder != null) ? AccountAccessor.toAccount(AuthCallbacks.ServiceProxy.asInterface(binder)) : null);
        }
        else {
            this.binder = binder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.availableFeatures = availableFeatures;
        this.includeAuth = includeAuth;
    }

    /**
     * Writes fields 1 to 8, then 10, 11 and 12, in that order, between the object header and its
     * finish; no field uses id 9.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        String s = "0";
        final int parsed = Integer.parseInt("0");
        int headerStart = 1;
        String s2 = "0";
        String s3;
        ConnectRequest request;
        int header;
        int state;
        if (parsed != 0) {
            s3 = "0";
            request = null;
            header = 1;
            state = 7;
        }
        else {
            // parseInt("0") gives 0, so this branch runs: the header is begun and state is 2,
            // which makes the next test write the version.
            header = ParcelWriter.beginObjectHeader(parcel);
            request = this;
            state = 2;
            s3 = "0";
        }
        int afterVersion;
        if (state != 0) {
            // headerStart takes the header position here; finishObjectHeader at the end needs it
            // to close the object.
            ParcelWriter.writeInt(parcel, 1, request.version);
            s3 = "0";
            headerStart = header;
            afterVersion = 0;
        }
        else {
            afterVersion = state + 6;
        }
        int afterClientVersion;
        if (Integer.parseInt(s3) != 0) {
            afterClientVersion = afterVersion + 7;
        }
        else {
            // afterClientVersion becomes 10, so the next test is true and stateFlags is written as
            // field 3.
            ParcelWriter.writeInt(parcel, 2, request.clientVersion);
            afterClientVersion = afterVersion + 10;
            s3 = "0";
        }
        int afterStateFlags;
        if (afterClientVersion != 0) {
            ParcelWriter.writeInt(parcel, 3, request.stateFlags);
            s3 = "0";
            afterStateFlags = 0;
        }
        else {
            afterStateFlags = afterClientVersion + 8;
        }
        int afterPackage;
        if (Integer.parseInt(s3) != 0) {
            afterPackage = afterStateFlags + 7;
        }
        else {
            // afterPackage becomes 4, so the next test is true and the binder is written as field
            // 5.
            ParcelWriter.writeString(parcel, 4, request.callingPackage, false);
            afterPackage = afterStateFlags + 4;
            s3 = "0";
        }
        int progress;
        if (afterPackage != 0) {
            ParcelWriter.writeIBinder(parcel, 5, request.binder, false);
            s3 = "0";
            progress = 0;
        }
        else {
            progress = afterPackage + 7;
        }
        if (Integer.parseInt(s3) != 0) {
            progress += 14;
        }
        else {
            // progress becomes 12, so the extras bundle is written next as field 7.
            ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
            progress += 12;
            s3 = "0";
        }
        if (progress != 0) {
            ParcelWriter.writeBundle(parcel, 7, request.extras, false);
            s3 = "0";
            progress = 0;
        }
        else {
            progress += 14;
        }
        if (Integer.parseInt(s3) != 0) {
            progress += 5;
            s2 = s3;
        }
        else {
            // progress becomes 15, so the features array is written next as field 10, and
            // afterFeatures is left at 0.
            ParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
            progress += 15;
        }
        int afterFeatures;
        if (progress != 0) {
            ParcelWriter.writeTypedArray(parcel, 10, request.features, flags, false);
            afterFeatures = 0;
        }
        else {
            afterFeatures = progress + 5;
            s = s2;
        }
        // s is still "0", so availableFeatures is written as field 11.
        if (Integer.parseInt(s) == 0) {
            ParcelWriter.writeTypedArray(parcel, 11, request.availableFeatures, flags, false);
        }
        // afterFeatures is 0, so 0 + 10 is non-zero and includeAuth is written as field 12.
        if (afterFeatures + 10 != 0) {
            ParcelWriter.writeBoolean(parcel, 12, request.includeAuth);
        }
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
