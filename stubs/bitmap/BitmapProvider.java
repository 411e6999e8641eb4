// Stand-in for a Glide drawable that holds a bitmap (Glide is published only as an AAR; renamed).
package bitmap;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
