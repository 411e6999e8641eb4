// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (security-crypto is published only as an
// AAR). NOT encrypted: the preferences are the plain SharedPreferences file of that name; the master key alias
// and the schemes are taken and not used.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
                                           PrefKeyEncryptionScheme prefKeyEncryptionScheme,
                                           PrefValueEncryptionScheme prefValueEncryptionScheme)
            throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
