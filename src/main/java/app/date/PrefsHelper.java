/*
 * Reads and writes preferences through two separate stores. Strings go to an encrypted
 * SharedPreferences file protected by an Android Keystore master key, while ints and booleans go
 * to the default plain preferences. A name written as a string is therefore not visible to the int
 * or boolean getters. The encrypted store is reopened on every string call, and all writes use
 * apply(), which commits asynchronously.
 */
package app.date;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import strings.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class PrefsHelper {
    public static void putStringPref(Context context, String pref, String value) {
        // There is no catch here, so a PreferencesException from opening the store reaches the
        // caller.
        getSecurePreferences(context)
                .edit()
                .putString(pref, value)
                .apply();
    }

    public static String getStringPref(Context context, String pref, String defVal) {
        try {
            return getSecurePreferences(context).getString(pref, defVal);
        } catch (PreferencesException e) {
            // Failure returns null rather than defVal, so callers must handle both.
            return null;
        }
    }

    public static int getIntPref(Context context, String pref, int defVal) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(pref, defVal);
        } catch (PreferencesException e) {
            // Failure returns 0 rather than defVal.
            return 0;
        }
    }

    public static void putIntPref(Context context, String pref, int value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(pref, value)
                .apply();
    }

    public static boolean getBooleanPref(Context context, String pref, boolean defVal) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref, defVal);
        } catch (PreferencesException e) {
            // Failure returns false rather than defVal.
            return false;
        }
    }

    public static void putBooleanPref(Context context, String pref, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(pref, value)
                .apply();
    }

    // Encrypted preferences; PreferencesException if they cannot be opened.
    private static SharedPreferences getSecurePreferences(Context context) {
        SharedPreferences preferences = null;
        try {
            // Creates the AES-256-GCM master key in the Android Keystore on first use and returns
            // its alias on later calls.
            String alias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            int key;
            // Names are encrypted with deterministic AES256-SIV so the same name always finds its
            // entry, while values use AES256-GCM.
            preferences = EncryptedSharedPreferences.create(StringDecoder.transform(Integer.parseInt("0") == 0 ? 1271 : 0, (key = StringDecoder.randomKey()) * 2 % key == 0 ? "" : StringDecoder.transform(81, "")), alias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            // Checked failures are rethrown unchecked, so callers need no throws clause.
            throw new PreferencesException();
        } catch (IOException e) {
            e.printStackTrace();
            throw new PreferencesException();
        }
        return preferences;
    }
}
