/*
 * Static factories that build three kinds of Intent from decoded action, package and URI strings,
 * keeping no state beyond the two URI constants.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.location.TextUtil;
import app.strings.StringDecoder;

/**
 * Utility class for creating intents.
 */
public final class SignInIntents {
    private static final Uri baseUri = Uri.parse(StringDecoder.decode(6, ""));
    /**
     * pathUri extends baseUri with two more path segments.
     */
    private static final Uri pathUri = baseUri.buildUpon()
            .appendPath(StringDecoder.decode(57, ""))
            .appendPath(StringDecoder.decode(35, "")).build();

    /**
     * The first argument is always added as a query parameter. The second is added only when
     * TextUtils.isEmpty is false, so both null and the empty string are left out. The intent is
     * limited to one package and carries FLAG_ACTIVITY_NEW_DOCUMENT.
     */
    public static Intent createDetailsIntent(String paramString1, String paramString2) {
        Intent localIntent = new Intent(StringDecoder.decode(138, ""));
        Uri.Builder localBuilder = Uri.parse(StringDecoder.decode(76, "")).buildUpon().appendQueryParameter(StringDecoder.decode(149, ""), paramString1);
        if (!TextUtils.isEmpty(paramString2)) {
            localBuilder.appendQueryParameter(StringDecoder.decode(1323, ""), paramString2);
        }
        localIntent.setData(localBuilder.build());
        localIntent.setPackage(StringDecoder.decode(25, ""));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return localIntent;
    }

    public static Intent createSettingsIntent(String paramString) {
        // Uri.fromParts puts paramString in the scheme-specific part, with no fragment.
        Uri localUri = Uri.fromParts(TextUtil.decode("", 105), paramString, null);
        Intent localIntent = new Intent(TextUtil.decode("", 26));
        localIntent.setData(localUri);
        return localIntent;
    }

    public static Intent createTvIntent() {
        Intent localIntent = new Intent(TextUtil.decode("", 3599));
        localIntent.setPackage(TextUtil.decode("", 6));
        return localIntent;
    }
}
