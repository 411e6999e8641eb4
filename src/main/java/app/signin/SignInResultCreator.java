/*
 * Rebuilds a SignInResult from a parcel by reading field headers until the end of the block,
 * keeping fields 1 to 3 and skipping any others.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

//Create SignInResult objects from a parcel
public final class SignInResultCreator implements Parcelable.Creator {
    @Override
//Read the SignInResult from the parcel
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        // Defaults for fields missing from the parcel: version 0, status 0 (success) and no
        // intent.
        int version = 0;
        int statusCode = 0;
        Intent resultIntent = null;
        if (Integer.parseInt("0") != 0) {
            end = 1;
            version = 1;
        }
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    resultIntent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so later fields are still reached.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the final read position against the block end read at the start.
        ParcelReader.checkPosition(parcel, end);
        // Uses the package-private constructor so the version read from the parcel is kept.
        return new SignInResult(version, statusCode, resultIntent);
    }

    @Override
//Create an array of SignInResult objects
    public final Object[] newArray(int size) {
        return new SignInResult[size];
    }
}
