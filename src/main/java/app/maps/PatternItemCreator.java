/*
 * Reads a PatternItem from a Parcel by walking one block's fields by id. It keeps the type from id
 * 2 and the length from id 3, and skips any other id. The item is then built through the
 * PatternItem constructor, so the same validity rule applies. A ParcelReadException makes it
 * return null.
 */
package app.maps;

import app.location.ParcelReadException;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class PatternItemCreator implements Parcelable.Creator<PatternItem> {
    @Override
    public final PatternItem createFromParcel(Parcel parcel) {
        try {
            int end = ParcelReader.readBlockEnd(parcel);
            int type = 0;
            Float length = null;
            // A field missing from the block keeps its default, type 0 or a null length. That pair
            // does not satisfy the constructor's rule unless id 2 supplied type 1.
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        type = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        length = ParcelReader.readFloatObject(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.checkPosition(parcel, end);
            return new PatternItem(type, length);
        } catch (ParcelReadException e) {
            return null;
        }
    }

    @Override
    public final PatternItem[] newArray(int size) {
        return new PatternItem[size];
    }
}
