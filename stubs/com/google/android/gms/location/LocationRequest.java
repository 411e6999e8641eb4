// Stand-in for Play services' LocationRequest: how often and how precisely locations are wanted.
// Obfuscated setters as the code calls them: h = setInterval, e = setFastestInterval, i = setPriority.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel in) {
            LocationRequest request = new LocationRequest();
            request.priority = in.readInt();
            request.interval = in.readLong();
            request.fastestInterval = in.readLong();
            return request;
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    private int priority = 102;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public LocationRequest h(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest e(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest i(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priority);
        dest.writeLong(interval);
        dest.writeLong(fastestInterval);
    }
}
