/*
 * Carries a sign-in response as a version, an operation status and account-accessor extras,
 * exposed through getters and written to a parcel as fields 1 to 3 inside one header block;
 * CREATOR is the Parcelable factory other code uses to read it.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.OperationStatus;
import app.binding.AccountAccessorParcel;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

//The content of a response for signing in
public final class SignInPayload extends AbstractParcelable {
    public static final Parcelable.Creator<SignInPayload> CREATOR = new SignInPayloadCreator();
    private final int version;
    private final OperationStatus signInStatus;
    private final AccountAccessorParcel extras;

    /**
     * Stores the values as given, with no null checks.
     */
    SignInPayload(int version, OperationStatus signInStatus, AccountAccessorParcel extras) {
        this.version = version;
        this.signInStatus = signInStatus;
        this.extras = extras;
    }

    //Create a sign in payload
    public SignInPayload(int statusCode) {
        this(new OperationStatus(8, null), null);
    }

    //Create a sign in payload
    private SignInPayload(OperationStatus status, AccountAccessorParcel extras) {
        this(1, status, null);
    }

    //Get the status
    public final OperationStatus getSignInStatus() {
        return this.signInStatus;
    }

    //Get the extras
    public final AccountAccessorParcel getExtras() {
        return this.extras;
    }

    @Override
//Write the payload to a parcel
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a marker that finishHeader takes back, so every field write must
        // stay between the two calls.
        int iBeginHeader = Integer.parseInt("0") != 0 ? 1 : ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        if (Integer.parseInt("0") == 0) {
            ParcelWriter.writeParcelable(parcel, 2, this.signInStatus, i, false);
        }
        // Field ids 1, 2 and 3 are the keys a reader must use for version, status and extras.
        ParcelWriter.writeParcelable(parcel, 3, this.extras, i, false);
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
