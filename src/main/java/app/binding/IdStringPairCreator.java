/*
 * Rebuilds an IdStringPair from a tagged-field parcel block: field 1 gives the int id, field 2 the
 * string, and other ids are skipped. The reader's final position is then checked against the block
 * end. Missing fields leave id at 0 and the string null.
 */
package app.binding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class IdStringPairCreator implements Parcelable.Creator<IdStringPair>
{
    @Override
    public final IdStringPair createFromParcel(final Parcel parcel) {
        // The position where this object's block ends; the loop reads headers until it gets there.
        final int end = ParcelReader.readBlockEnd(parcel);
        int id = 0;
        String s = null;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            final int field = ParcelReader.getFieldId(header);
            // A repeated field overwrites the earlier value.
            if (field != 1) {
                if (field != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                s = ParcelReader.readString(parcel, header);
                continue;
            }
            id = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.checkPosition(parcel, end);
        return new IdStringPair(id, s);
    }
    
    @Override
    public final IdStringPair[] newArray(final int n) {
        return new IdStringPair[n];
    }
}
