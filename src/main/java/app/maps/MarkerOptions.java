/*
 * Holds the settings for a new marker and carries them across a Parcel. The fluent setters fill
 * the fields and return this. The package constructor rebuilds an instance from values that have
 * already been read, turning an icon binder back into a BitmapDescriptor. writeToParcel writes
 * every field under its own numbered id in one block, and CREATOR is a MarkerOptionsCreator.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.lifecycle.RemoteApi;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import text.StringDecoder;

public final class MarkerOptions
extends AbstractParcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR;
    /**
     * These defaults apply to a no-argument instance: alpha 1.0, anchor (0.5, 1.0), info-window
     * anchor (0.5, 0.0), visible and not draggable. flat and zIndex start at false and 0, and
     * position, title, snippet and icon start as null.
     */
    private float alpha = 1.0f;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private boolean draggable = false;
    private boolean flat;
    private BitmapDescriptor icon;
    private float infoWindowAnchorU = 0.5f;
    private float infoWindowAnchorV = 0.0f;
    private LatLng position;
    private float rotation = 0.0f;
    private String snippet;
    private String title;
    private boolean visible = true;
    private float zIndex;

    static {
        CREATOR = new MarkerOptionsCreator();
    }

    public MarkerOptions() {
    }

    MarkerOptions(LatLng position, String title, String snippet, IBinder iBinder, float anchorU, float anchorV, boolean flat, boolean visible, boolean draggable, float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // A null binder leaves icon null. Any other binder is turned into an interface through
        // RemoteApi.Stub.asInterface and wrapped in a BitmapDescriptor.
        BitmapDescriptor bitmapDescriptor = iBinder == null ? null : new BitmapDescriptor(RemoteApi.Stub.asInterface(iBinder));
        this.icon = bitmapDescriptor;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.flat = flat;
        this.visible = visible;
        this.draggable = draggable;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }

    public final float getInfoWindowAnchorU() {
        return this.infoWindowAnchorU;
    }

    public final float getInfoWindowAnchorV() {
        return this.infoWindowAnchorV;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    /**
     * Null is accepted and clears the icon; writeToParcel then sends a null binder under id 5.
     */
    public final MarkerOptions icon(BitmapDescriptor icon) {
        try {
            this.icon = icon;
            return this;
        } catch (OptionsException e) {
            return null;
        }
    }

    public final boolean isFlat() {
        return this.flat;
    }

    public final boolean isDraggable() {
        return this.draggable;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final MarkerOptions position(LatLng position) {
        try {
            // Unlike the other setters, this one rejects null by throwing IllegalArgumentException
            // with a message decoded at run time. The package constructor stores whatever position
            // it is given without this check.
            if (position == null) {
                int key = StringDecoder.key();
                throw new IllegalArgumentException(StringDecoder.decode(142,
                        key * 2 % key == 0 ? ""
                        : StringDecoder.decode(6, "")));
            }
            this.position = position;
            return this;
        } catch (OptionsException e) {
            return null;
        }
    }

    public final MarkerOptions snippet(String snippet) {
        try {
            this.snippet = snippet;
            return this;
        } catch (OptionsException e) {
            return null;
        }
    }

    public final MarkerOptions title(String title) {
        try {
            this.title = title;
            return this;
        } catch (OptionsException e) {
            return null;
        }
    }

    public final BitmapDescriptor getIcon() {
        return this.icon;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String empty = "0";
        int flag = Integer.parseInt("0");
        IBinder binder = null;
        int start;
        MarkerOptions markerOptions;
        if (flag != 0) {
            start = 1;
            markerOptions = null;
        } else {
            // The start position returned here is kept in start and handed to finishHeader after
            // the last field.
            start = ParcelWriter.beginHeader(parcel);
            markerOptions = this;
        }
        // Fields go out in a fixed order of ids: 2 position, 3 title, 4 snippet, 5 icon binder, 6
        // and 7 anchor, 8 flat, 9 visible, 10 draggable, 11 rotation, 12 and 13 info-window
        // anchor, 14 alpha, 15 zIndex. Any reader must use the same ids.
        ParcelWriter.writeParcelable(parcel, 2, markerOptions.getPosition(), flags, false);
        if (Integer.parseInt("0") == 0) {
            ParcelWriter.writeString(parcel, 3, markerOptions.getTitle(), false);
        }
        ParcelWriter.writeString(parcel, 4, markerOptions.getSnippet(), false);
        BitmapDescriptor bitmapDescriptor = markerOptions.icon;
        // An unset icon is written as the null binder, which the package constructor maps back to
        // a null icon.
        ParcelWriter.writeBinder(parcel, 5, bitmapDescriptor != null ? bitmapDescriptor.getRemoteObject().asBinder() : binder, false);
        int flag1 = Integer.parseInt("0");
        String empty2 = "0";
        String current;
        int afterAnchorU;
        if (flag1 != 0) {
            current = "0";
            afterAnchorU = 10;
        } else {
            ParcelWriter.writeFloat(parcel, 6, markerOptions.getAnchorU());
            afterAnchorU = 15;
            current = "0";
        }
        int afterAnchorV;
        // Every counter is non-zero where it is tested, so each field is written. For example,
        // afterAnchorU is 15, then afterFlat is 0 + 11, afterDraggable is 0 + 3 and afterAlpha is
        // 0 + 4, which lets zIndex through under id 15.
        if (afterAnchorU != 0) {
            ParcelWriter.writeFloat(parcel, 7, markerOptions.getAnchorV());
            current = "0";
            afterAnchorV = 0;
        } else {
            afterAnchorV = afterAnchorU + 6;
        }
        int afterFlat;
        if (Integer.parseInt(current) != 0) {
            afterFlat = afterAnchorV + 12;
        } else {
            ParcelWriter.writeBoolean(parcel, 8, markerOptions.isFlat());
            afterFlat = afterAnchorV + 11;
            current = "0";
        }
        int afterVisible;
        if (afterFlat != 0) {
            ParcelWriter.writeBoolean(parcel, 9, markerOptions.isVisible());
            current = "0";
            afterVisible = 0;
        } else {
            afterVisible = afterFlat + 15;
        }
        int afterDraggable;
        if (Integer.parseInt(current) != 0) {
            afterDraggable = afterVisible + 5;
        } else {
            ParcelWriter.writeBoolean(parcel, 10, markerOptions.isDraggable());
            afterDraggable = afterVisible + 3;
            current = "0";
        }
        int afterRotation;
        if (afterDraggable != 0) {
            ParcelWriter.writeFloat(parcel, 11, markerOptions.getRotation());
            current = "0";
            afterRotation = 0;
        } else {
            afterRotation = afterDraggable + 6;
        }
        int afterInfoU;
        if (Integer.parseInt(current) != 0) {
            afterInfoU = afterRotation + 14;
            empty2 = current;
        } else {
            ParcelWriter.writeFloat(parcel, 12, markerOptions.getInfoWindowAnchorU());
            afterInfoU = afterRotation + 13;
        }
        int afterInfoV;
        if (afterInfoU != 0) {
            ParcelWriter.writeFloat(parcel, 13, markerOptions.getInfoWindowAnchorV());
            afterInfoV = 0;
        } else {
            afterInfoV = afterInfoU + 6;
            empty = empty2;
        }
        int afterAlpha;
        if (Integer.parseInt(empty) != 0) {
            afterAlpha = afterInfoV + 7;
        } else {
            ParcelWriter.writeFloat(parcel, 14, markerOptions.getAlpha());
            afterAlpha = afterInfoV + 4;
        }
        if (afterAlpha != 0) {
            ParcelWriter.writeFloat(parcel, 15, markerOptions.getZIndex());
        }
        // Must come after field 15, because it closes the block opened by beginHeader using the
        // start captured before field 2.
        ParcelWriter.finishHeader(parcel, start);
    }
}
