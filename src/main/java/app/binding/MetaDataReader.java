/*
 * Reads two values from the app's own manifest meta-data once and caches them in static fields;
 * getMetaInt triggers the load and returns the cached int. loadMetaData holds the static lock for
 * the whole lookup and sets the initialized flag first. Concurrent callers therefore wait, and
 * every later call returns at once, even when the first attempt found no meta-data or failed. The
 * lock is created in the static initializer, so it exists before any caller reaches the
 * synchronized block.
 */
package app.binding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import javax.annotation.concurrent.GuardedBy;

import app.location.TextUtil;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import app.strings.StringDecoder;

public final class MetaDataReader {
    private static Object lock;
    /**
     * Stays 0 until a load finds the key; Bundle.getInt also gives 0 when the key is absent.
     */
    private static int metaInt;
    private static String metaString;
    @GuardedBy("sLock")
    private static boolean initialized;

    /**
     * Returns 0 when there is no meta-data, when the key is missing, when the package lookup
     * failed, or when MetaDataException is thrown.
     */
    public static int getMetaInt(final Context context) {
        try {
            loadMetaData(context);
            return MetaDataReader.metaInt;
        }
        catch (MetaDataException ex) {
            return 0;
        }
    }

    private static void loadMetaData(final Context context) {
        synchronized (MetaDataReader.lock) {
            if (MetaDataReader.initialized) {
                return;
            }
            int factor = 1;
            // Set before the lookup, so a missing bundle or a NameNotFoundException is not retried
            // on later calls.
            MetaDataReader.initialized = true;
            final String packageName = context.getPackageName();
            final PackageManagerWrapper source = Wrappers.packageManager(context);
            try {
                // GET_META_DATA is needed for ApplicationInfo.metaData to be filled in; without it
                // the bundle would be null.
                final Bundle metaData = source.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                // No meta-data in the manifest: both cached values keep their defaults, null and
                // 0.
                if (metaData == null) {
                    return;
                }
                final int key = StringDecoder.key();
                // The string and int keys are decoded at call time; getString gives null for a
                // missing key.
                MetaDataReader.metaString = metaData.getString(StringDecoder.decode(-36,
                        key * 2 % key == 0 ? "" : TextUtil.transform("", 86)));
                final int key2 = StringDecoder.key();
                MetaDataReader.metaInt = metaData.getInt(StringDecoder.decode(119,
                        key2 * 4 % key2 != 0 ? TextUtil.transform("", 85) : ""));
            }
            catch (final PackageManager.NameNotFoundException ex) {
                // The app's own package was not found; the failure is reported through Log.wtf
                // with a decoded tag and message, and both values stay at their defaults.
                final int parsed = Integer.parseInt("0");
                int multiplier = 4;
                int tagKey;
                int tagSeed;
                if (parsed != 0) {
                    tagKey = 1;
                    tagSeed = 1;
                }
                else {
                    tagKey = StringDecoder.key();
                    tagSeed = 4;
                }
                final String tag = StringDecoder.decode(tagSeed,
                        tagKey * 5 % tagKey != 0 ? StringDecoder.decode(6, "") : "");
                int state;
                int messageSeed;
                if (Integer.parseInt("0") != 0) {
                    state = 7;
                    messageSeed = 1;
                }
                else {
                    messageSeed = 177;
                    state = 9;
                }
                int divisor;
                if (state != 0) {
                    factor = StringDecoder.key();
                    divisor = factor;
                }
                else {
                    multiplier = 1;
                    divisor = 1;
                }
                Log.wtf(tag, StringDecoder.decode(messageSeed,
                        factor * multiplier % divisor != 0 ? StringDecoder.decode(35, "") : ""), ex);
            }
        }
    }

    static {
        try {
            lock = new Object();
        }
        catch (MetaDataException ex) {}
    }
}
