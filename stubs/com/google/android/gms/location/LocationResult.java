// Stand-in for Play services' LocationResult: the locations of one delivery, oldest first.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LocationResult implements Parcelable {
    public static final Parcelable.Creator<LocationResult> CREATOR = new Parcelable.Creator<LocationResult>() {
        @Override
        public LocationResult createFromParcel(Parcel in) {
            return new LocationResult(in.createTypedArrayList(Location.CREATOR));
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        // A null list throws here, where Play services' LocationResult.create treats null as no
        // locations.
        this.locations = new ArrayList<>(locations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locations);
    }
}
