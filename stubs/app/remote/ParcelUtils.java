// Stand-in: Play services' parcel helper under another of its renamed names (app.ipc2.ParcelUtils); write puts a
// binder interface (or null) in the parcel.
package app.remote;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void write(Parcel parcel, IInterface iInterface) {
        app.ipc2.ParcelUtils.writeStrongInterface(parcel, iInterface);
    }
}
