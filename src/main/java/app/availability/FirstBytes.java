/*
 * Wraps a byte array through EncodedBytesBase and overrides toBytes to turn a transformed string
 * into bytes with EncodedBytes.decodeBytes, returning null whenever ByteDecodeException is thrown
 * on the way.
 */
package app.availability;

import app.location.TextUtil;
import app.text.StringDecoder;

final class FirstBytes extends EncodedBytesBase {
    FirstBytes(final byte[] array) {
        super(array);
    }

    @Override
    protected final byte[] toBytes() {
        try {
            final int key = TextUtil.randomKey();
            String text = "";
            if (key * 3 % key != 0) {
                text = StringDecoder.decode(93, "");
            }
            return EncodedBytes.decodeBytes(TextUtil.transform(text, 1247));
        }
        catch (ByteDecodeException ex) {
            return null;
        }
    }
}
