// Stand-in: Play services' parcel helper under another of its renamed names (see app.location2.ParcelHelper):
// typed values and binders in and out of parcels, on app.ipc2.ParcelUtils.
package app.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc2.ParcelUtils;

public final class ParcelHelper extends app.location2.ParcelHelper {
    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void writeTyped(Parcel parcel, Parcelable parcelable) {
        ParcelUtils.writeParcelable(parcel, parcelable);
    }

    public static void writeBinder(Parcel parcel, IInterface iInterface) {
        ParcelUtils.writeStrongInterface(parcel, iInterface);
    }
}
