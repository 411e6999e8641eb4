/*
 * Wraps an account-access request with a version number so it can be sent as a parcel, written as
 * field 1 (version) and field 2 (request) inside one header block.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.binding.AuthAccountRequest;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

//Request to sign in an account
public final class SignInRequest extends AbstractParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    private final int version;
    private final AuthAccountRequest request;

    SignInRequest(int i, AuthAccountRequest request) {
        this.version = i;
        this.request = request;
    }

    //Create a sign in request
    public SignInRequest(AuthAccountRequest request) {
        // Requests built here always carry version 1.
        this(1, request);
    }

    @Override
//Write request to parcel
    public final void writeToParcel(Parcel parcel, int i) {
        // The marker from beginHeader is handed to finishHeader after both fields.
        int iBeginHeader = Integer.parseInt("0") != 0 ? 1 : ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        if (Integer.parseInt("0") == 0) {
            ParcelWriter.writeParcelable(parcel, 2, this.request, i, false);
        }
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
