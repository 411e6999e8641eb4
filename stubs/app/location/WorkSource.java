// Stand-in for Play services' ClientIdentity (renamed): the uid and package a location request is made for.
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

public final class WorkSource implements Parcelable {
    public static final Parcelable.Creator<WorkSource> CREATOR = new Parcelable.Creator<WorkSource>() {
        @Override
        public WorkSource createFromParcel(Parcel in) {
            return new WorkSource(in.readInt(), in.readString());
        }

        @Override
        public WorkSource[] newArray(int size) {
            return new WorkSource[size];
        }
    };

    private final int uid;
    private final String packageName;

    public WorkSource() {
        this(Process.myUid(), null);
    }

    private WorkSource(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkSource && uid == ((WorkSource) o).uid
                && (packageName == null ? ((WorkSource) o).packageName == null : packageName.equals(((WorkSource) o).packageName));
    }

    @Override
    public int hashCode() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a bare int and string, not the field-tagged block that Play services'
        // ClientIdentity writes as a safe parcelable; CREATOR reads them back in this order.
        dest.writeInt(uid);
        dest.writeString(packageName);
    }
}
