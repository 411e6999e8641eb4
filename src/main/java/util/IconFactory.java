/*
 * Builds a map marker icon by tinting a drawable, drawing it onto an ARGB_8888 bitmap and wrapping
 * that bitmap as a BitmapDescriptor.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.maps.BitmapDescriptor;
import app.maps.CameraUpdateFactory;

// A marker image: a drawable tinted with a colour, drawn at its own size.
public final class IconFactory {
    private static final int DEFAULT_SIZE = 48;

    private IconFactory() {
    }

    public static BitmapDescriptor create(Context context, int drawableId, int color) {
        // mutate keeps the tint from reaching other users of the same drawable resource.
        Drawable drawable = context.getDrawable(drawableId).mutate();
        drawable.setTint(color);
        // Drawables without an intrinsic size, such as colour drawables that report -1, fall back
        // to 48 by 48 pixels.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return CameraUpdateFactory.fromBitmap(bitmap);
    }
}
