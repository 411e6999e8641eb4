/*
 * Rebuilds an AuthAccountRequest from a parcel laid out as a block of tagged fields. The block end
 * is read first, and each field header yields an id that picks which constructor argument it
 * fills. Unknown ids are skipped, and reading must stop exactly at the block end. Fields missing
 * from the parcel keep 0 or null.
 */
package app.binding;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            int end = ParcelReader.validateHeader(parcel);
            // Integer.parseInt("0") is always zero, so the else branch runs: i starts at 0 and end
            // keeps the block end.
            int flag = Integer.parseInt("0");
            int i2 = 0;
            int i;
            if (flag != 0) {
                end = 1;
                i = 1;
            } else {
                i = 0;
            }
            Account account = null;
            GoogleSignInAccount googleSignInAccount = null;
            while (parcel.dataPosition() < end) {
                int readHeader = ParcelReader.readHeader(parcel);
                int fieldId = ParcelReader.getFieldId(readHeader);
                // Ids 1 and 3 fill the two ints, id 2 the Account and id 4 the
                // GoogleSignInAccount; a repeated id overwrites the earlier value.
                if (fieldId == 1) {
                    i = ParcelReader.readInt(parcel, readHeader);
                } else if (fieldId == 2) {
                    account = ParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
                } else if (fieldId == 3) {
                    i2 = ParcelReader.readInt(parcel, readHeader);
                } else if (fieldId != 4) {
                    ParcelReader.skipField(parcel, readHeader);
                } else {
                    googleSignInAccount = ParcelReader.readParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthAccountRequest(i, account, i2, googleSignInAccount);
        } catch (ParcelException e) {
            // A ParcelException from any read yields null rather than a thrown error, so callers
            // must handle a null request.
            return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // An array of the concrete type, as Parcelable.Creator needs for typed arrays.
        return new AuthAccountRequest[i];
    }
}
