// Stand-in for Play services' certificate data (GoogleCertificates' CertData, renamed): a signing certificate's
// bytes, and the helpers that turn the certificate text into bytes (one byte per Latin-1 character).
package app.availability;

import java.nio.charset.StandardCharsets;

abstract class EncodedBytes {
    static byte[] decodeBytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] encode(String text) {
        return decodeBytes(text);
    }
}
