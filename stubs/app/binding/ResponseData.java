// Stand-in for Play services' ConnectionInfo (renamed): what the broker tells about a connection: its extras and
// the features the service has.
package app.binding;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.CacheKey;

public final class ResponseData implements Parcelable {
    public static final Parcelable.Creator<ResponseData> CREATOR = new Parcelable.Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            ResponseData data = new ResponseData();
            data.bundle = in.readBundle(ResponseData.class.getClassLoader());
            data.cacheKeys = in.createTypedArray(CacheKey.CREATOR);
            return data;
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };

    public Bundle bundle;
    public CacheKey[] cacheKeys;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values go bare, with no SafeParcelable header, unlike Play services'
        // ConnectionInfo.
        dest.writeBundle(bundle);
        dest.writeTypedArray(cacheKeys, flags);
    }
}
