// Stand-in for Play services' location parcel helper (internal.location zzc, renamed): typed values in and out of
// parcels, on the tree's copy of the same helper, app.ipc2.ParcelUtils.
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc2.ParcelUtils;

public class ParcelHelper {
    protected ParcelHelper() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        ParcelUtils.writeParcelable(parcel, parcelable);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        ParcelUtils.writeBoolean(parcel, value);
    }
}
