// Stand-in for Play services maps' PolylineOptions: the points of a line to be drawn by the renderer, with the
// line's look (width, colour, joint type, z-index, flags, cap, pattern); a parcelable that PolylineOptionsCreator
// reads back.
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class PolylineOptions extends AbstractParcelable {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();

    private final List<LatLng> points = new ArrayList<>();
    private final List holes = new ArrayList();
    private float width = 10.0f;
    private int color = 0xff000000;
    private int jointType;
    private float zIndex;
    private boolean visible = true;
    private boolean geodesic;
    private boolean clickable;
    private int cap;
    private List<PatternItem> pattern;

    public PolylineOptions() {
    }

    PolylineOptions(List<LatLng> points, List holes, float width, int color, int jointType, float zIndex,
                    boolean visible, boolean geodesic, boolean clickable, int cap, List<PatternItem> pattern) {
        if (points != null) {
            this.points.addAll(points);
        }
        this.holes.addAll(holes);
        this.width = width;
        this.color = color;
        this.jointType = jointType;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.cap = cap;
        this.pattern = pattern;
    }

    /**
     * Only add changes the options here, while Play services' PolylineOptions also has setters for
     * width, colour and the rest.
     */
    public final PolylineOptions add(LatLng... latLngs) {
        points.addAll(Arrays.asList(latLngs));
        return this;
    }

    public final List<LatLng> getPoints() {
        return points;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelableList(parcel, 2, points, false);
        // Writes a holes list and one int cap, unlike Play services' PolylineOptions, which has no
        // holes and keeps separate start and end Cap objects.
        ParcelWriter.writeList(parcel, 3, holes, false);
        ParcelWriter.writeFloat(parcel, 4, width);
        ParcelWriter.writeInt(parcel, 5, color);
        ParcelWriter.writeInt(parcel, 6, jointType);
        ParcelWriter.writeFloat(parcel, 7, zIndex);
        ParcelWriter.writeBoolean(parcel, 8, visible);
        ParcelWriter.writeBoolean(parcel, 9, geodesic);
        ParcelWriter.writeBoolean(parcel, 10, clickable);
        ParcelWriter.writeInt(parcel, 11, cap);
        ParcelWriter.writeParcelableList(parcel, 12, pattern, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
