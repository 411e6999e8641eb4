/*
 * Immutable Parcelable that carries four location-request values: priority, accuracy, update
 * interval and fastest interval. The constructor sets all four. equals and hashCode both compare
 * exactly these fields. toString prints them after text labels, and writeToParcel writes them
 * under field ids 1 to 4. Each method threads its steps through "0" checks and step counters whose
 * values are fixed, so every branch outcome is determined.
 */
package app.location;

import app.binding.ParcelException;

import android.os.Parcel;
import android.os.Parcelable;

import app.binding.ObjectHelper;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.text.StringDecoder;

public final class LocationRequestParcel extends AbstractParcelable {
    /**
     * Set once in the static block. If the creator's constructor throws ParcelException, CREATOR
     * stays null.
     */
    public static Parcelable.Creator<LocationRequestParcel> CREATOR;
    private final int priority;
    private final long fastestIntervalMillis;
    private final long intervalMillis;
    private final int accuracy;

    static {
        try {
            CREATOR = new LocationRequestParcelCreator();
        } catch (ParcelException unused) {
        }
    }

    /**
     * Argument order is priority, accuracy, interval, fastest. The last two are both longs, so
     * swapping them would compile silently.
     */
    LocationRequestParcel(int priority, int accuracy, long intervalMillis, long fastestIntervalMillis) {
        this.priority = priority;
        this.accuracy = accuracy;
        this.intervalMillis = intervalMillis;
        this.fastestIntervalMillis = fastestIntervalMillis;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        try {
            if (LocationRequestParcel.class != other.getClass()) {
                return false;
            }
            LocationRequestParcel other2 = (LocationRequestParcel) other;
            return this.priority == other2.priority && this.accuracy == other2.accuracy && this.intervalMillis == other2.intervalMillis && this.fastestIntervalMillis == other2.fastestIntervalMillis;
        } catch (ParcelException unused) {
            return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object[] args = new Object[4];
        String zero = "0";
        int parseInt = Integer.parseInt("0");
        String zero2 = "0";
        int step2 = 0;
        int lastIndex = 1;
        LocationRequestParcel lastTarget = null;
        int step;
        String check;
        int firstIndex;
        LocationRequestParcel target1;
        Object[] values1;
        if (parseInt != 0) {
            step = 13;
            check = "0";
            firstIndex = 1;
            target1 = null;
            values1 = null;
        } else {
            target1 = this;
            values1 = args;
            step = 14;
            check = "0";
            firstIndex = 0;
        }
        if (step != 0) {
            // step is 14 here, so accuracy goes into slot 0 and step is reset to 0.
            values1[firstIndex] = target1.accuracy;
            check = "0";
            step = 0;
        } else {
            step += 11;
        }
        LocationRequestParcel target2;
        Object[] values2;
        if (Integer.parseInt(check) != 0) {
            step += 10;
            target2 = null;
            values2 = null;
        } else {
            // check is "0", so step becomes 6 and the priority store below runs.
            step += 6;
            target2 = this;
            values2 = args;
            check = "0";
        }
        if (step != 0) {
            values2[1] = target2.priority;
            check = "0";
        } else {
            step2 = step + 14;
        }
        int thirdIndex;
        LocationRequestParcel target3;
        Object[] values3;
        if (Integer.parseInt(check) != 0) {
            step2 += 11;
            thirdIndex = 1;
            target3 = null;
            values3 = null;
            zero2 = check;
        } else {
            // check is still "0", so slot 2 is chosen and step2 becomes 6, letting
            // fastestIntervalMillis be stored.
            thirdIndex = 2;
            step2 += 6;
            target3 = this;
            values3 = args;
        }
        if (step2 != 0) {
            values3[thirdIndex] = target3.fastestIntervalMillis;
        } else {
            zero = zero2;
        }
        Object[] values4;
        if (Integer.parseInt(zero) != 0) {
            values4 = null;
        } else {
            // zero is "0", so the interval goes into the last slot, 3.
            lastIndex = 3;
            lastTarget = this;
            values4 = args;
        }
        values4[lastIndex] = lastTarget.intervalMillis;
        return ObjectHelper.hashCodeOf(args);
    }

    @Override // java.lang.Object
    public final String toString() {
        int firstKey;
        StringBuilder sb = new StringBuilder(TextUtil.transform((firstKey = TextUtil.randomKey()) * 2 % firstKey != 0 ? TextUtil.transform("", 81)
                : "", 98));
        int parseInt = Integer.parseInt("0");
        int key = 1;
        StringBuilder result;
        int key1;
        if (parseInt != 0) {
            result = null;
            key1 = 1;
        } else {
            key1 = TextUtil.randomKey();
            result = sb;
        }
        String label;
        if (key1 * 3 % key1 == 0) {
            label = "";
        } else {
            label = StringDecoder.decode(3, "");
        }
        int parseInt1 = Integer.parseInt("0");
        int step = 15;
        String check2 = "0";
        String check;
        int step1;
        if (parseInt1 != 0) {
            check = "0";
            step1 = 15;
        } else {
            label = TextUtil.transform(label, 1113);
            step1 = 10;
            check = "0";
        }
        int priorityValue;
        if (step1 != 0) {
            sb.append(label);
            priorityValue = this.priority;
            check = "0";
        } else {
            priorityValue = 1;
        }
        int key2;
        if (Integer.parseInt(check) != 0) {
            key2 = 1;
        } else {
            sb.append(priorityValue);
            key2 = TextUtil.randomKey();
            // priorityValue is overwritten with key2 before the modulo below, so it divides by a
            // key of 1 to 75, never by priority. A priority of 0 therefore cannot cause division
            // by zero.
            priorityValue = key2;
        }
        String label2;
        if (key2 * 5 % priorityValue != 0) {
            label2 = TextUtil.transform("", 71);
        } else {
            label2 = "";
        }
        String check3;
        if (Integer.parseInt("0") != 0) {
            check3 = "0";
        } else {
            label2 = TextUtil.transform(label2, 1365);
            check3 = "0";
            step = 4;
        }
        int accuracyValue;
        if (step != 0) {
            sb.append(label2);
            accuracyValue = this.accuracy;
            check3 = "0";
        } else {
            accuracyValue = 1;
        }
        int key3;
        if (Integer.parseInt(check3) != 0) {
            key3 = 1;
        } else {
            sb.append(accuracyValue);
            key3 = TextUtil.randomKey();
            // Same reuse as for priority: the modulo divides by key3, so an accuracy of 0 is
            // harmless.
            accuracyValue = key3;
        }
        String label3;
        if (key3 * 5 % accuracyValue != 0) {
            label3 = StringDecoder.decode(43, "");
        } else {
            label3 = "";
        }
        int step3;
        if (Integer.parseInt("0") != 0) {
            step3 = 13;
            check2 = "0";
        } else {
            label3 = TextUtil.transform(label3, 1);
            step3 = 6;
        }
        long interval = 0L;
        long fastest;
        if (step3 != 0) {
            sb.append(label3);
            fastest = this.fastestIntervalMillis;
            check2 = "0";
        } else {
            fastest = 0L;
        }
        if (Integer.parseInt(check2) == 0) {
            sb.append(fastest);
            // key is redrawn only after the fastest interval is appended. It starts at 1, which is
            // non-zero.
            key = TextUtil.randomKey();
        }
        String label4;
        if (key * 4 % key != 0) {
            label4 = TextUtil.transform("", 115);
        } else {
            label4 = "";
        }
        int step4;
        if (Integer.parseInt("0") != 0) {
            step4 = 9;
        } else {
            label4 = TextUtil.transform(label4, 143);
            step4 = 8;
        }
        if (step4 != 0) {
            sb.append(label4);
            interval = intervalMillis;
        }
        sb.append(interval);
        return result.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String zero = "0";
        int parseInt = Integer.parseInt("0");
        String zero2 = "0";
        int start = 1;
        int step;
        String check;
        LocationRequestParcel target;
        int header;
        if (parseInt != 0) {
            step = 11;
            check = "0";
            target = null;
            header = 1;
        } else {
            // begin returns a header position that finish needs at the end, which is why start
            // takes its value below.
            header = ParcelWriter.begin(parcel);
            target = this;
            check = "0";
            step = 9;
        }
        if (step != 0) {
            ParcelWriter.writeInt(parcel, 1, target.priority);
            step = 0;
            check = "0";
            // start now holds the header from begin. Its initial value of 1 would otherwise reach
            // finish.
            start = header;
        } else {
            step += 6;
        }
        if (Integer.parseInt(check) != 0) {
            step += 10;
            zero2 = check;
        } else {
            ParcelWriter.writeInt(parcel, 2, target.accuracy);
            step += 6;
        }
        if (step != 0) {
            ParcelWriter.writeLong(parcel, 3, target.intervalMillis);
        } else {
            zero = zero2;
        }
        if (Integer.parseInt(zero) == 0) {
            ParcelWriter.writeLong(parcel, 4, target.fastestIntervalMillis);
        }
        // Closes the block opened by begin, using the header position saved in start.
        ParcelWriter.finish(parcel, start);
    }
}
