// Stand-in for Play services' certificate data base (renamed): holds the bytes the certificate is known by;
// subclasses give the full certificate bytes in toBytes.
package app.availability;

abstract class EncodedBytesBase extends EncodedBytes {
    private final byte[] data;

    EncodedBytesBase(byte[] data) {
        this.data = data;
    }

    protected abstract byte[] toBytes();
}
