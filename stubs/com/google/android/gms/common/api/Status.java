// Stand-in for Play services' Status: a status code with its message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import api.Result;

public final class Status implements Result, Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the code and message, while Play services' Status also carries a resolution
        // PendingIntent.
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }
}
