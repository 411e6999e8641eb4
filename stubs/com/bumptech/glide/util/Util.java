// Stand-in for Glide's com.bumptech.glide.util.Util (Glide is published only as an AAR): sha256BytesToHex, the
// lower-case hex of bytes.
package com.bumptech.glide.util;

public final class Util {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String sha256BytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
