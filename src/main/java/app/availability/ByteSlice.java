/*
 * Passes the byte array to the superclass and overrides how bytes are produced.
 */
package app.availability;

import codec.TextCodec;

final class ByteSlice extends EncodedBytesBase {
    ByteSlice(byte[] data) {

        super(data);
    }


    @Override
    protected final byte[] toBytes() {

        // Ignores the wrapped array and re-encodes text decoded by the codec.
        return EncodedBytes.encode(TextCodec.decode(1887, ""));
    }

}
