// Stand-in for Play services maps' GoogleMapOptions: the options a map view is created with. The app sets none,
// so it carries no values; it goes into a parcel and comes back out.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, while Play services' options parcel camera, map type and UI settings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
