// Stand-in for Glide's RequestBuilder (com.bumptech.glide, published only as an AAR): into(ImageView) decodes
// the file with BitmapFactory on the calling thread and shows it; when there is no path or the file does not
// decode, the placeholder resource is shown. The load is done at once, so a thumbnail step shows nothing of
// its own.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {
    private final String path;
    private int placeholderId;
    private boolean centerCrop;

    RequestBuilder(String path) {
        this.path = path;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder thumbnail(float sizeMultiplier) {
        // The multiplier is ignored here, while Glide first shows a thumbnail loaded at that
        // scale.
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Decoded at once on the calling thread, while Glide loads asynchronously.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
    }
}
