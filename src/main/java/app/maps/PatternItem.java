/*
 * Holds one element of a stroke pattern: an int type plus an optional Float length, validated when
 * constructed. Items compare by both values and are written to a Parcel as id 2 (type) and id 3
 * (length). Dash builds type 0 with a length, Dot builds type 1 with none, and PatternItemCreator
 * reads the same two ids back through this constructor. toString joins a decoded type label, the
 * type, a decoded length label and the length.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.binding.Preconditions;
import app.binding.ObjectHelper;
import app.location.TextUtil;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import text.StringDecoder;

public class PatternItem
extends AbstractParcelable {
    public static final Parcelable.Creator<PatternItem> CREATOR;
    private static final String TAG;
    /**
     * May be null only when type is 1; for any other type the constructor requires a non-null
     * length of at least 0.
     */
    private final Float length;
    private final int type;

    static {
        TAG = PatternItem.class.getSimpleName();
        CREATOR = new PatternItemCreator();
    }

    public PatternItem(int type, Float length) {
        // The null test comes before the comparison, so unboxing never meets null. For example,
        // type 1 with null passes and type 0 with 2.5 passes. Type 0 with null fails, type 0 with
        // -1.0 fails, and NaN fails because NaN >= 0 is false.
        boolean valid = type == 1 || length != null && length >= 0.0f;
        String lengthText = String.valueOf(length);
        // String.valueOf of a null Float gives "null", so a missing length still adds four
        // characters to the capacity.
        int capacity = lengthText.length() + 45;
        StringBuilder builder = new StringBuilder(capacity);
        int key = TextUtil.key();
        StringBuilder prefix = builder.append(TextUtil.decode(key * 5 % key == 0 ? ""
                : TextUtil.decode("", 79), 90)).append(type);
        int key2 = TextUtil.key();
        // The message is built on every construction, valid or not, and ends with the type and the
        // printed length.
        Preconditions.checkArgument(valid,
                prefix.append(TextUtil.decode(key2 * 3 % key2 != 0 ? TextUtil.decode("", 68)
                : "", 689)).append(lengthText).toString());
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object outer) {
        if (this == outer) {
            return true;
        }
        try {
            if (!(outer instanceof PatternItem)) {
                return false;
            }
            PatternItem other = (PatternItem) outer;
            // Type must match exactly and the lengths go to ObjectHelper.equal. Because equals is
            // inherited unchanged, a Dash(2) and a PatternItem(0, 2.0f) compare equal.
            if (this.type == other.type && ObjectHelper.equal(this.length, other.length)) {
                return true;
            }
        } catch (PatternItemException e) {}
        return false;
    }

    @Override
    public int hashCode() {
        // The hash covers the same two values as equals, type at index 0 and length at index 1, so
        // items that are equal hash alike.
        Object[] values = new Object[2];
        String empty = "0";
        int flag = Integer.parseInt("0");
        PatternItem second = null;
        int step;
        String empty2;
        int index;
        PatternItem first;
        Object[] target;
        if (flag != 0) {
            step = 14;
            empty2 = "0";
            index = 1;
            first = null;
            target = null;
        } else {
            empty2 = "0";
            first = this;
            target = values;
            index = 0;
            step = 4;
        }
        if (step != 0) {
            target[index] = first.type;
        } else {
            empty = empty2;
        }
        Object[] target2;
        if (Integer.parseInt(empty) != 0) {
            target2 = null;
        } else {
            second = this;
            target2 = values;
        }
        target2[1] = second.length;
        return ObjectHelper.hash(values);
    }

    @Override
    public String toString() {
        int type = this.type;
        int flag = Integer.parseInt("0");
        int key2 = 1;
        Float length;
        if (flag != 0) {
            length = null;
            type = 1;
        } else {
            length = this.length;
        }
        // The printed length also sizes the builder as 39 plus its text length. For example, a
        // length of 2.0 prints as "2.0" and gives 42, and a null length gives 39 + 4.
        String lengthText = String.valueOf(length);
        int lengthSize = Integer.parseInt("0") != 0 ? 1 : String.valueOf(lengthText).length();
        StringBuilder builder = new StringBuilder(39 + lengthSize);
        int flag1 = Integer.parseInt("0");
        int next = 4;
        int key;
        int divisor;
        int factor;
        if (flag1 != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = TextUtil.key();
            divisor = key;
            factor = 4;
        }
        String typeLabel;
        if (key * factor % divisor != 0) {
            typeLabel = TextUtil.decode("", 83);
        } else {
            typeLabel = "";
        }
        int flag2 = Integer.parseInt("0");
        int factor2 = 3;
        String current;
        if (flag2 != 0) {
            current = "0";
        } else {
            // Labels are decoded at run time.
            typeLabel = TextUtil.decode(typeLabel, 405);
            current = "0";
            next = 3;
        }
        if (next != 0) {
            builder.append(typeLabel);
            builder.append(type);
            current = "0";
        }
        int divisor2;
        if (Integer.parseInt(current) != 0) {
            divisor2 = 1;
            factor2 = 1;
        } else {
            key2 = TextUtil.key();
            divisor2 = key2;
        }
        String lengthLabel;
        if (key2 * factor2 % divisor2 != 0) {
            lengthLabel = StringDecoder.decode(86, "");
        } else {
            lengthLabel = "";
        }
        int last;
        if (Integer.parseInt("0") != 0) {
            last = 9;
        } else {
            lengthLabel = TextUtil.decode(lengthLabel, -32);
            last = 10;
        }
        if (last != 0) {
            builder.append(lengthLabel);
            builder.append(lengthText);
        }
        return builder.append("").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String empty = "0";
        int flag = Integer.parseInt("0");
        int end = 1;
        int step;
        String empty2;
        PatternItem patternItem;
        int start;
        if (flag != 0) {
            step = 13;
            empty2 = "0";
            patternItem = null;
            start = 1;
        } else {
            start = ParcelWriter.beginHeader(parcel);
            empty2 = "0";
            patternItem = this;
            step = 10;
        }
        if (step != 0) {
            // Type is written as id 2, and the possibly null length goes out through
            // writeFloatObject as id 3; PatternItemCreator reads the same ids.
            ParcelWriter.writeInt(parcel, 2, patternItem.type);
            end = start;
        } else {
            empty = empty2;
        }
        if (Integer.parseInt(empty) == 0) {
            ParcelWriter.writeFloatObject(parcel, 3, patternItem.length, false);
        }
        // end has been set to the start returned by beginHeader, so this closes the block opened
        // above.
        ParcelWriter.finishHeader(parcel, end);
    }
}
