// Stand-in for androidx.security.crypto.MasterKeys (security-crypto is published only as an AAR). No key store
// here: the master key is only named by its alias, and the preferences of EncryptedSharedPreferences are stored
// in plain SharedPreferences.
package androidx.security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class MasterKeys {

    public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    /**
     * Accepts any spec; the library throws IllegalArgumentException unless it is 256-bit AES-GCM
     * with no padding, for encrypt and decrypt.
     */
    public static String getOrCreate(KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException, IOException {
        return keyGenParameterSpec.getKeystoreAlias();
    }
}
