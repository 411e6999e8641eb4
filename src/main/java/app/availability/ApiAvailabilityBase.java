/*
 * Base availability queries that hand most work to PlayServicesUtil and build resolution intents
 * through SignInIntents. resolveErrorCode checks against a minimum version and reports 18 when
 * PlayServicesUtil says an update is in progress. Intents follow one path: buildPendingIntent
 * calls getErrorResolutionIntent, which gives codes 1 and 2 a details intent (a TV intent on TV),
 * gives code 3 a settings intent, and returns null for every other code. The details intent
 * carries a string from buildDiagnosticInfo built from the client version, tracking tag, package
 * name and app version code.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.location.TextUtil;

import app.binding.SignInIntents;

import com.google.android.gms.common.util.DeviceProperties;

import s1.StringDecoder;

import com.google.android.gms.common.wrappers.Wrappers;

public class ApiAvailabilityBase {
    public static final int clientVersion;
    private static final ApiAvailabilityBase instance;

    static {
        // clientVersion is the default minimum version passed by isPlayServicesAvailable.
        clientVersion = PlayServicesUtil.servicesVersionCode;
        instance = new ApiAvailabilityBase();
    }

    ApiAvailabilityBase() {
    }

    public static ApiAvailabilityBase getDefaultInstance() {
        return instance;
    }

    /**
     * shift is 360 / 105 = 3 under integer division. The prefix and clientVersion come first, then
     * the tag if non-empty, then the package name and versionCode only when context is non-null. A
     * NameNotFoundException leaves the version code out.
     */
    private static String buildDiagnosticInfo(Context context, String trackingTag) {
        StringBuilder sb = new StringBuilder();
        int flag = Integer.parseInt("0");
        String fallbackName = null;
        int stage;
        int seed;
        StringBuilder target;
        if (flag != 0) {
            stage = 12;
            seed = 256;
            target = null;
        } else {
            seed = 360;
            stage = 5;
            target = sb;
        }
        int key = 1;
        int shift;
        if (stage != 0) {
            shift = seed / 105;
            key = StringDecoder.key();
        } else {
            shift = 1;
        }
        String prefix = StringDecoder.decode(shift, key * 5 % key == 0 ? "" : TextUtil.transform("", 28));
        int next;
        if (Integer.parseInt("0") != 0) {
            next = 11;
        } else {
            sb.append(prefix);
            target.append(clientVersion);
            next = 13;
        }
        if (next != 0) {
            target.append("");
        }
        if (!TextUtils.isEmpty(trackingTag)) {
            target.append(trackingTag);
        }
        target.append("");
        if (context != null) {
            target.append(context.getPackageName());
        }
        target.append("");
        if (context != null) {
            try {
                target.append(Wrappers.packageManager(context).getPackageInfo(Integer.parseInt("0") == 0 ? context.getPackageName() : fallbackName, 0).versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return target.toString();
    }

    public void init(Context context) {
        PlayServicesUtil.cancelNotification(context);
    }

    @Deprecated
    public Intent getErrorIntent(int errorCode) {
        try {
            // A null context skips the TV check, and the diagnostic string gets no package name or
            // version code.
            return getErrorResolutionIntent(null, errorCode, null);
        } catch (PlayServicesException ignored) {
            return null;
        }
    }

    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingTag) {
        int multiplier = 1;
        // Only codes 1, 2 and 3 produce an intent; every other code returns null.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            int key;
            int shift;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                shift = 1;
            } else {
                key = StringDecoder.key();
                shift = 255;
                multiplier = key;
            }
            return SignInIntents.createSettingsIntent(StringDecoder.decode(shift,
                    multiplier * 4 % key != 0 ? TextUtil.transform("", 7)
                    : ""));
        }
        // The TV check needs a context, so a null context always gets the details intent.
        if (context != null && DeviceProperties.isTv(context)) {
            return SignInIntents.createTvIntent();
        }
        int key;
        int shift;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            shift = 1;
        } else {
            key = StringDecoder.key();
            shift = 138;
            multiplier = key;
        }
        return SignInIntents.createDetailsIntent(StringDecoder.decode(shift, multiplier * 4 % key != 0 ? TextUtil.transform("", 4) : ""),
                buildDiagnosticInfo(context, trackingTag));
    }

    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        try {
            return buildPendingIntent(context, errorCode, requestCode, null);
        } catch (PlayServicesException ignored) {
            return null;
        }
    }

    public PendingIntent buildPendingIntent(Context context, int errorCode, int requestCode, String trackingTag) {
        try {
            Intent errorResolutionIntent = getErrorResolutionIntent(context, errorCode, trackingTag);
            if (errorResolutionIntent == null) {
                return null;
            }
            // FLAG_UPDATE_CURRENT reuses a matching pending intent for the same requestCode and
            // replaces its extras, so the newest diagnostic string is the one delivered.
            return PendingIntent.getActivity(context, requestCode, errorResolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (PlayServicesException ignored) {
            return null;
        }
    }

    public String getErrorString(int errorCode) {
        return PlayServicesUtil.getErrorString(errorCode);
    }

    public int isPlayServicesAvailable(Context context) {
        try {
            return resolveErrorCode(context, clientVersion);
        } catch (PlayServicesException ignored) {
            return 0;
        }
    }

    public int resolveErrorCode(Context context, int minVersion) {
        int checkServicesAvailable = PlayServicesUtil.checkServicesAvailable(context, minVersion);
        // Example: the check returns 2 and PlayServicesUtil reports updating, so 18 is returned
        // instead of 2.
        return PlayServicesUtil.isPlayServicesUpdating(context, checkServicesAvailable) ? 18 : checkServicesAvailable;
    }

    public boolean isUserResolvable(Context context, int errorCode) {
        try {
            // Returns PlayServicesUtil's updating test for this code, the same test
            // resolveErrorCode uses to produce 18.
            return PlayServicesUtil.isPlayServicesUpdating(context, errorCode);
        } catch (PlayServicesException ignored) {
            return false;
        }
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            return PlayServicesUtil.isPackageEnabled(context, packageName);
        } catch (PlayServicesException ignored) {
            return false;
        }
    }

    public boolean isUserRecoverableError(int errorCode) {
        return PlayServicesUtil.isUserRecoverableError(errorCode);
    }
}
