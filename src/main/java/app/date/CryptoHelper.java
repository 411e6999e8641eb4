/*
 * Turns an encoded card text and a key text into plain text in one call. The text is
 * Base64-decoded, split into IV and cipher text, and decrypted with a key hashed from the key
 * text. Malformed Base64 surfaces as IOException. Too-short data, a wrong key or bad padding
 * surface as GeneralSecurityException.
 */
package app.date;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the text of a digital card: Base64 of a 16-byte IV followed by the AES/CBC/PKCS5 cipher text,
 * with the AES key taken from the SHA-256 digest of the key text.
 */
public class CryptoHelper {

    public String decrypt(String text, String key) throws GeneralSecurityException, IOException {
        byte[] data;
        try {
            // Surrounding whitespace is trimmed first; invalid Base64 becomes an IOException
            // carrying the decoder's message.
            data = Base64.getDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
        // Sixteen bytes or fewer leave no cipher text after the IV, so decryption is not
        // attempted.
        if (data.length <= 16) {
            throw new GeneralSecurityException("cipher text too short");
        }
        // The 32-byte SHA-256 digest makes the AES key 256 bits long, whatever the length of the
        // key text.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, "AES"),
                new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
        // Decrypts from offset 16 onward. With a wrong key the padding check usually fails,
        // throwing a GeneralSecurityException subclass.
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
