// Stand-in for Play services maps' MarkerOptions parcel creator: reads back what MarkerOptions.writeToParcel writes.
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelReader;

public final class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    @Override
    public final MarkerOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.readBlockEnd(parcel);
        LatLng position = null;
        String title = null;
        String snippet = null;
        IBinder icon = null;
        float anchorU = 0.5f;
        float anchorV = 1.0f;
        boolean flat = false;
        boolean visible = true;
        boolean draggable = false;
        float rotation = 0.0f;
        float infoWindowAnchorU = 0.5f;
        float infoWindowAnchorV = 0.0f;
        float alpha = 1.0f;
        float zIndex = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: position = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR); break;
                case 3: title = ParcelReader.readString(parcel, header); break;
                case 4: snippet = ParcelReader.readString(parcel, header); break;
                case 5: icon = ParcelReader.readBinder(parcel, header); break;
                case 6: anchorU = ParcelReader.readFloat(parcel, header); break;
                case 7: anchorV = ParcelReader.readFloat(parcel, header); break;
                case 8: flat = ParcelReader.readBoolean(parcel, header); break;
                case 9: visible = ParcelReader.readBoolean(parcel, header); break;
                case 10: draggable = ParcelReader.readBoolean(parcel, header); break;
                case 11: rotation = ParcelReader.readFloat(parcel, header); break;
                case 12: infoWindowAnchorU = ParcelReader.readFloat(parcel, header); break;
                case 13: infoWindowAnchorV = ParcelReader.readFloat(parcel, header); break;
                case 14: alpha = ParcelReader.readFloat(parcel, header); break;
                case 15: zIndex = ParcelReader.readFloat(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, flat, visible, draggable, rotation,
                infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final MarkerOptions[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
