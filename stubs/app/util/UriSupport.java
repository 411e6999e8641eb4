// Stand-in for Glide's com.bumptech.glide.load.data.mediastore.MediaStoreUtil under a renamed name (Glide is
// published only as an AAR): whether a Uri is a MediaStore content Uri.
package app.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

public final class UriSupport {

    public static boolean isHandled(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
}
