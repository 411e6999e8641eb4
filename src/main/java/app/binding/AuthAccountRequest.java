/*
 * Packs an account, an integer level and a sign-in account into a Parcel as a client account
 * request. The public constructor fixes the version at 2. writeToParcel writes version, account,
 * level and sign-in account as tags 1 to 4 inside one ParcelWriter header. The static block builds
 * CREATOR and leaves it null if AccountRequestException is thrown.
 */
package app.binding;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Client account request.
 */
public class AuthAccountRequest extends AbstractParcelable {
    public static final android.os.Parcelable.Creator<AuthAccountRequest> CREATOR;

    static {
        Parcelable.Creator<AuthAccountRequest> creator = null;

        try {
            creator = new AuthAccountRequestCreator();
        } catch (AccountRequestException e) {
        }

        CREATOR = creator;
    }

    private final int version;
    private final Account account;
    private final int level;
    private final GoogleSignInAccount signInAccount;

    AuthAccountRequest(int version, Account account, int level, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.level = level;
        this.signInAccount = signInAccount;
    }

    /**
     * Public instances always carry version 2; any other version needs the package-private
     * constructor.
     */
    public AuthAccountRequest(Account account, int level, GoogleSignInAccount signInAccount) {
        this(2, account, level, signInAccount);
    }

    public Account getAccount() {
        return account;
    }

    public int getLevel() {
        return level;
    }

    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        String text = "0";
        int nextInt = Integer.parseInt("0");
        String fallback = "34";
        int header = 1;
        int i;
        String marker;
        AuthAccountRequest authRequest;
        int k;

        // nextInt is always zero, so the else branch opens the header and every later test takes
        // its writing branch. i is 4, becomes 0 after tag 1, then 4 after tag 2, which makes the
        // tag 3 test true.
        if (nextInt != 0) {
            i = 10;
            marker = "0";
            authRequest = null;
            k = 1;
        } else {
            k = ParcelWriter.beginHeader(paramParcel);
            authRequest = this;
            marker = "34";
            i = 4;
        }
        if (i != 0) {
            ParcelWriter.writeInt(paramParcel, 1, authRequest.version);
            marker = "0";
            // header takes the position from beginHeader here, and finishHeader receives it at the
            // end.
            header = k;
            i = 0;
        } else {
            i += 15;
        }
        if (Integer.parseInt(marker) != 0) {
            i += 14;
            fallback = marker;
        } else {
            ParcelWriter.writeParcelable(paramParcel, 2, authRequest.getAccount(), paramInt, false);
            i += 4;
        }
        if (i != 0) {
            ParcelWriter.writeInt(paramParcel, 3, authRequest.getLevel());
        } else {
            text = fallback;
        }
        if (Integer.parseInt(text) == 0) {
            ParcelWriter.writeParcelable(paramParcel, 4, authRequest.getSignInAccount(), paramInt, false);
        }
        ParcelWriter.finishHeader(paramParcel, header);
    }
}
