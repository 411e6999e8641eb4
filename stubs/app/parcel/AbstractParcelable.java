// Stand-in for Play services' AbstractSafeParcelable: the base of the parcelable option classes.
package app.parcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
