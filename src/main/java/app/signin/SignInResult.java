/*
 * Holds a sign-in result's version, status code and optional intent, maps the code to a Status for
 * callers, and writes the three values as parcel fields 1 to 3.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import api.Result;

import com.google.android.gms.common.api.Status;

//Result of a sign-in call: a status code and an optional intent
public final class SignInResult extends AbstractParcelable implements Result {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    private final int version;

    private int statusCode;
    private Intent resultIntent;

    /**
     * Goes through the private constructor, so a new result has version 2, status code 0 and no
     * intent, which getStatus reports as success.
     */
    public SignInResult() {
        this(0, null);
    }

    SignInResult(int version, int statusCode, Intent resultIntent) {
        this.version = version;
        this.statusCode = statusCode;
        this.resultIntent = resultIntent;
    }

//Create a SignInResult
    private SignInResult(int statusCode, Intent resultIntent) {
        this(2, 0, null);
    }

//Get status
    @Override
    public final Status getStatus() {
        // Only code 0 is success; any other value, for example 8, gives an internal error.
        return statusCode == 0 ?
                Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

//Write signin result to parcel
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeInt(parcel, 2, statusCode);
        ParcelWriter.writeParcelable(parcel, 3, resultIntent, flags, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
