/*
 * Carries a remote service binder, its connection status and two flags across a Parcel. The static
 * block builds CREATOR for reading. writeToParcel writes the fields under numbered tags 1 to 5,
 * between a header that ParcelWriter opens and closes. getService turns the stored binder back
 * into a ServiceInterface on each call. equals compares two instances by connection status and by
 * the service interfaces their binders yield.
 */
package app.binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.OperationStatus;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Parcel to wrap data for the account accessor.
 */
public class AccountAccessorParcel extends AbstractParcelable {
    public static final android.os.Parcelable.Creator<AccountAccessorParcel> CREATOR;

    static {
        // If the creator's constructor throws AccessorException, the exception is swallowed and
        // CREATOR ends up null.
        Parcelable.Creator<AccountAccessorParcel> creator = null;

        try {
            creator = new AccountAccessorParcelCreator();
        } catch (AccessorException e) {
        }

        CREATOR = creator;
    }

    private final int version;
    private IBinder binder;
    private OperationStatus connectionOptions;
    private boolean authenticated;
    private boolean bound;

    AccountAccessorParcel(int version, IBinder binder, OperationStatus connectionOptions, boolean authenticated, boolean bound) {
        this.version = version;
        this.binder = binder;
        this.connectionOptions = connectionOptions;
        this.authenticated = authenticated;
        this.bound = bound;
    }

    /**
     * Wraps the binder through ServiceProxy.asInterface on every call instead of caching the
     * result; an AccessorException from that wrap yields null.
     */
    public ServiceInterface getService() {
        try {
            return ServiceInterface.ServiceProxy.asInterface(this.binder);
        } catch(AccessorException se) {
        }

        return null;
    }

    public OperationStatus getConnectionOptions() {
        return this.connectionOptions;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof AccountAccessorParcel)) {
            return false;
        }

        OperationStatus connectionOptions = null;
        OperationStatus connectionOptions2 = null;
        // Integer.parseInt("0") is zero, so this flag is false and the else branch always runs,
        // casting the argument and reading its connection options.
        boolean modValGt0 = Integer.parseInt("0") != 0;
        if (modValGt0) {
            paramObject = null;
        } else {
            connectionOptions = this.connectionOptions;
            paramObject = (AccountAccessorParcel) paramObject;
            connectionOptions2 = ((AccountAccessorParcel) paramObject).connectionOptions;
        }
        // Only the connection options and the service interfaces decide equality; the version and
        // the two boolean flags are not compared.
        if ((connectionOptions.equals(connectionOptions2)) && (getService().equals(((AccountAccessorParcel) paramObject).getService()))) {
            return true;
        }
        return false;
    }

    public boolean isAuthenticated() {
        return this.authenticated;
    }

    public boolean isBound() {
        return this.bound;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        String text = "0";
        int nextInt = Integer.parseInt("0");
        int j;
        AccountAccessorParcel accountParcel = null;
        int k = 1;
        int i = 1;
        int m = 0;

        // nextInt is always zero, so the writes run in a fixed order: open a header, then tag 1
        // version, tag 2 binder, tag 3 connection options, tag 4 authenticated and tag 5 bound,
        // and finally close the header.
        if (nextInt != 0) {
            m = 1;
            j = 8;
            text = "0";
            accountParcel = null;
        } else {
            k = ParcelWriter.beginHeader(paramParcel);
            j = 5;
            text = "11";
            accountParcel = this;
        }
        // j is 5 here, so this branch runs and i takes the position that beginHeader returned in
        // k. finishHeader later receives i, so this assignment is what hands it that position.
        if (j != 0) {
            ParcelWriter.writeInt(paramParcel, 1, accountParcel.version);
            text = "0";
            j = 0;
            i = k;
        } else {
            j += 12;
        }
        if (Integer.parseInt(text) != 0) {
            j += 11;
            text = "11";
        } else {
            ParcelWriter.writeBinder(paramParcel, 2, accountParcel.binder, false);
            j += 14;
        }
        if (j != 0) {
            ParcelWriter.writeParcelable(paramParcel, 3, accountParcel.getConnectionOptions(), paramInt, false);
            text = "0";
            j = 0;
        } else {
            j += 15;
            i = m;
        }
        if (Integer.parseInt(text) == 0) {
            ParcelWriter.writeBoolean(paramParcel, 4, accountParcel.isAuthenticated());
        }
        j += 8;
        if (j != 0) {
            ParcelWriter.writeBoolean(paramParcel, 5, accountParcel.isBound());
        }
        ParcelWriter.finishHeader(paramParcel, i);
    }
}
