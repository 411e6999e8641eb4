/*
 * Builds the shared decoders array once, when the class loads. The array has two EncodedBytes
 * entries: first a FirstBytes, then a ByteSlice. Each wraps bytes that EncodedBytes.decodeBytes
 * produces from a decoded string.
 */
package app.availability;

import app.location.TextUtil;
import app.text.StringDecoder;

final class ByteKeys {
    static final EncodedBytes[] decoders;

    static {
        final int firstKey = StringDecoder.randomKey();
        String firstText = "";
        if (firstKey * 4 % firstKey != 0) {
            firstText = TextUtil.transform("", 22);
        }
        int secondKey;
        decoders = new EncodedBytes[] { new FirstBytes(EncodedBytes.decodeBytes(StringDecoder.decode(-26, firstText))), new ByteSlice(EncodedBytes.decodeBytes(StringDecoder.decode(-33, (secondKey = StringDecoder.randomKey()) * 2 % secondKey == 0 ? "" : StringDecoder.decode(48, "")))) };
    }
}
