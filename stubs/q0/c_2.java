// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (security-crypto is published only as an
// AAR) under its obfuscated name (a = create; d_2 = PrefKeyEncryptionScheme, d_2.c = AES256_SIV;
// e_2 = PrefValueEncryptionScheme, e_2.c = AES256_GCM). NOT encrypted: the preferences are the plain
// SharedPreferences file of that name; the master key alias and the schemes are taken and not used.
package q0;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class c_2 {

    public enum d_2 {
        c
    }

    public enum e_2 {
        c
    }

    public static SharedPreferences a(String fileName, String masterKeyAlias, Context context,
                                      d_2 prefKeyEncryptionScheme, e_2 prefValueEncryptionScheme)
            throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
