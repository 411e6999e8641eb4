// Stand-in for Play services' LocationRequest: how often and how precisely locations are wanted.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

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

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public LocationRequest setInterval(long millis) {
        // Accepts any value and keeps fastestInterval; Play services rejects a negative one and,
        // if no fastest interval was set, makes it a sixth of this.
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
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
