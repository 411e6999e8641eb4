/*
 * Rebuilds a PolylineOptions from a Parcel by reading one block field by field. Each known id from
 * 2 to 12 fills a local variable, and unknown ids are skipped. The position is checked against the
 * block end before the constructor receives all eleven values. Any field absent from the parcel
 * keeps the default set before the loop.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class PolylineOptionsCreator implements Parcelable.Creator<PolylineOptions> {
    @Override
    public final PolylineOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        ArrayList<LatLng> points = null;
        // points2 is created before the loop and handed to readList for id 3, so the constructor
        // gets an empty list rather than null when that id is absent. By contrast, points and list
        // stay null when ids 2 or 12 are missing.
        ArrayList points2 = new ArrayList<>();
        float zIndex = 0.0f;
        boolean geodesic = false;
        boolean clickable = false;
        float width = 0.0f;
        int color = 0;
        int level = 0;
        boolean visible = false;
        int mode = 0;
        ArrayList<PatternItem> list = null;
        // Fields may arrive in any order, and a repeated scalar id overwrites the earlier value.
        // The loop ends once dataPosition reaches the end returned by readBlockEnd.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    points = ParcelReader.readTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    // The class loader of this creator is the one passed to readList for the
                    // untyped entries of id 3.
                    ParcelReader.readList(parcel, header, points2, getClass().getClassLoader());
                    break;
                case 4:
                    width = ParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    color = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    level = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    geodesic = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    clickable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    list = ParcelReader.readTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new PolylineOptions(points, points2, width, color, level, zIndex, visible, geodesic, clickable, mode, list);
    }

    @Override
    public final PolylineOptions[] newArray(int size) {
        return new PolylineOptions[size];
    }
}
