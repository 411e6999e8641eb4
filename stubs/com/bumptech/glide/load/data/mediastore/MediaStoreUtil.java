// Stand-in for Glide's com.bumptech.glide.load.data.mediastore.MediaStoreUtil (Glide is published only as an AAR):
// whether a Uri is a MediaStore content Uri.
package com.bumptech.glide.load.data.mediastore;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreUtil {

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
}
