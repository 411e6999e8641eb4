/*
 * Copies selected entries from one Bundle into another. Parcelable values are kept inside a nested
 * Bundle stored under a key of the outer bundle. readParcelable reads from that nested bundle, and
 * putParcelable adds to it, creating it when absent and storing it back. copyParcelables uses
 * these two helpers for three parcelables, then copies one string and one boolean directly. Every
 * read first sets this class's loader on the bundles, so custom Parcelable classes can be
 * unmarshalled.
 */
package maps.internal;

import android.os.Bundle;
import android.os.Parcelable;

import app.strings.StringDecoder;
import app.location.TextUtil;

public final class BundleUtils
{

    /**
     * Private, so the static helpers are the only way to use this class.
     */
    private BundleUtils()
    {
    }

    /**
     * Returns null when the bundle is null, when the nested bundle is absent, or when a
     * BundleReadException is thrown. Otherwise it returns the parcelable stored under s in the
     * nested bundle.
     */
    private static <T extends Parcelable> T readParcelable(Bundle bundle, String s)
    {
        if(bundle == null)
            return null;
        try
        {
            // The loader must be set before getBundle unparcels the contents, or Parcelable
            // classes from this app could not be resolved.
            bundle.setClassLoader(BundleUtils.class.getClassLoader());
            int key = TextUtil.randomKey();
            // The nested bundle's key is built with TextUtil.transform from a string chosen by the
            // key arithmetic.
            Bundle bundle1 = bundle.getBundle(TextUtil.transform(key * 5 % key == 0 ? "" : TextUtil.transform("", 108), 6));
            if(bundle1 == null)
                return null;
            // Parsing "0" yields 0, so the nested bundle also gets this class's loader before
            // getParcelable runs.
            if(Integer.parseInt("0") == 0)
                bundle1.setClassLoader(BundleUtils.class.getClassLoader());
            return bundle1.getParcelable(s);
        }
        catch (BundleReadException bundlereadexception)
        {
            return null;
        }
    }

    /**
     * Does nothing unless both bundles are non-null. Each copied parcelable goes through
     * putParcelable, so it lands in the target's nested bundle and the other entries there are
     * kept. Values missing from the source are skipped rather than written as null.
     */
    public static void copyParcelables(Bundle bundle, Bundle bundle1)
    {
        if(bundle != null && bundle1 != null)
        {
            int key = TextUtil.randomKey();
            Parcelable parcelable = readParcelable(bundle, TextUtil.transform(key * 4 % key == 0 ? "" : StringDecoder.transform(92, ""), 1089));
            if(parcelable != null)
            {
                int key1 = TextUtil.randomKey();
                putParcelable(bundle1, TextUtil.transform(key1 * 2 % key1 != 0 ? TextUtil.transform("", 49) : "", 13), parcelable);
            }
            int key1 = TextUtil.randomKey();
            int i = key1 * 5 % key1;
            String s = "";
            Parcelable parcelable1 = readParcelable(bundle, TextUtil.transform(i == 0 ? "" : TextUtil.transform("", 25), 5));
            if(parcelable1 != null)
            {
                int key2 = TextUtil.randomKey();
                putParcelable(bundle1, TextUtil.transform(key2 * 4 % key2 != 0 ? StringDecoder.transform(86, "") : s, 165), parcelable1);
            }
            int key2 = TextUtil.randomKey();
            Parcelable parcelable2 = readParcelable(bundle, TextUtil.transform(key2 * 5 % key2 == 0 ? "" : StringDecoder.transform(38, ""), 12));
            if(parcelable2 != null)
            {
                int key3 = TextUtil.randomKey();
                putParcelable(bundle1, TextUtil.transform(key3 * 4 % key3 == 0 ? "" : StringDecoder.transform(80, ""), -53), parcelable2);
            }
            int key3 = TextUtil.randomKey();
            // The string is copied only when the source has its key, so an absent key never
            // overwrites the target with null.
            if(bundle.containsKey(TextUtil.transform(key3 * 4 % key3 != 0 ? StringDecoder.transform(95, "") : "", 31)))
            {
                int key4 = TextUtil.randomKey();
                String s2 = TextUtil.transform(key4 * 2 % key4 == 0 ? "" : StringDecoder.transform(113, ""), 10);
                int key5 = TextUtil.randomKey();
                bundle1.putString(s2, bundle.getString(TextUtil.transform(key5 * 5 % key5 != 0 ? StringDecoder.transform(27, "") : "", 6)));
            }
            int key4 = TextUtil.randomKey();
            // The boolean is copied only when its key is present, and getBoolean falls back to
            // false.
            if(bundle.containsKey(TextUtil.transform(key4 * 4 % key4 == 0 ? "" : TextUtil.transform("", 20), 6)))
            {
                int key5 = TextUtil.randomKey();
                String s4 = TextUtil.transform(key5 * 2 % key5 != 0 ? StringDecoder.transform(106, "") : "", 549);
                int key6 = TextUtil.randomKey();
                bundle1.putBoolean(s4, bundle.getBoolean(TextUtil.transform(key6 * 4 % key6 == 0 ? "" : StringDecoder.transform(92, ""), 495), false));
            }
        }
    }

    /**
     * Reads the existing nested bundle, adds the parcelable under s (replacing any value with the
     * same name), then writes the nested bundle back. bundle must be non-null because it is
     * dereferenced at once.
     */
    public static void putParcelable(Bundle bundle, String s, Parcelable parcelable)
    {
        Bundle bundle1;
        bundle.setClassLoader(BundleUtils.class.getClassLoader());
        int key = StringDecoder.randomKey();
        bundle1 = bundle.getBundle(StringDecoder.transform(-5, key * 2 % key != 0 ? StringDecoder.transform(15, "") : ""));
        // A fresh nested bundle lets the first write succeed on a bundle that has none yet.
        if(bundle1 == null)
            bundle1 = new Bundle();
        bundle1.setClassLoader(BundleUtils.class.getClassLoader());
        bundle1.putParcelable(s, parcelable);
        int key1 = StringDecoder.randomKey();
        // putBundle puts the possibly new nested bundle into the outer bundle, so the added
        // parcelable is visible to later reads.
        bundle.putBundle(StringDecoder.transform(6, key1 * 4 % key1 == 0 ? "" : TextUtil.transform("", 91)), bundle1);
    }
}
