/*
 * Pairs an integer code with a string name, compares and prints them, and writes them to a Parcel
 * as tag 1 code and tag 2 name inside a ParcelWriter header. The static block builds CREATOR and
 * leaves it null if ServiceException is thrown.
 */
package app.binding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Holder class for Id and String.
 */
public class IdStringPair extends AbstractParcelable {
    public static final Parcelable.Creator<IdStringPair> CREATOR;

    static {
        Creator<IdStringPair> creator = null;
        try {
            creator = new IdStringPairCreator();
        } catch (ServiceException se) {
        }

        CREATOR = creator;
    }

    private final int code;
    private final String name;

    public IdStringPair(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this) {
            return true;
        }
        if ((paramObject == null) || (!(paramObject instanceof IdStringPair))) {
            return false;
        }

        IdStringPair idStringPair = (IdStringPair) paramObject;
        // Names are compared through ObjectHelper.equal, and hashCode returns only code, so equal
        // pairs always share a hash code.
        return (idStringPair.code == this.code) && (ObjectHelper.equal(idStringPair.name, this.name));
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // Every branch below takes its else path because parseInt("0") is zero, producing the
        // code, a colon and the name. For example, code 7 and name "abc" give capacity 12 + 3 = 15
        // and the text "7:abc"; a null name prints as "null".
        int value = this.code;
        String text = "0";
        int nextInt = Integer.parseInt("0");
        String separator = null;
        String marker;
        int j;
        String str3;
        if (nextInt != 0) {
            value = 1;
            marker = "0";
            j = 14;
            str3 = null;
        } else {
            str3 = this.name;
            j = 4;
            marker = "24";
        }
        int k = 0;
        String str2;
        if (j != 0) {
            str2 = String.valueOf(str3);
            k = 12;
            j = 0;
        } else {
            j += 7;
            str3 = null;
            text = marker;
            str2 = null;
        }
        StringBuilder localStringBuilder;
        if (Integer.parseInt(text) != 0) {
            j += 15;
            localStringBuilder = null;
        } else {
            int capacity = k + str2.length();
            localStringBuilder = new StringBuilder(capacity);
            j += 14;
        }
        if (j != 0) {
            localStringBuilder.append(value);
            separator = ":";
        }
        return localStringBuilder.append(separator).append(str3).toString();
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        int j;
        // k is always false, so j holds the position from beginHeader, which finishHeader receives
        // after tags 1 and 2.
        boolean k = Integer.parseInt("0") != 0;
        if (k){
            j = 1;
        } else {
            j = ParcelWriter.beginHeader(paramParcel);
        }
        ParcelWriter.writeInt(paramParcel, 1, this.code);
        if (Integer.parseInt("0") == 0) {
            ParcelWriter.writeString(paramParcel, 2, this.name, false);
        }
        ParcelWriter.finishHeader(paramParcel, j);
    }
}
