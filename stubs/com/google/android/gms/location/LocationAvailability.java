// Stand-in for Play services' LocationAvailability: whether locations can be had now.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationAvailability implements Parcelable {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new Parcelable.Creator<LocationAvailability>() {
        @Override
        public LocationAvailability createFromParcel(Parcel in) {
            return new LocationAvailability(in.readInt() != 0);
        }

        @Override
        public LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };

    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels a single flag, where Play services' LocationAvailability parcels several status
        // fields.
        dest.writeInt(available ? 1 : 0);
    }
}
