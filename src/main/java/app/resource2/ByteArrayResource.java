/*
 * Wraps a non-null byte array as a Glide Resource: get hands back that same array, the size is its
 * length, and recycle releases nothing.
 */
package app.resource2;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * Resource that get bytes from a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get(){
        return data;
    }

    @Override
    public int getSize() {
        try {
            // The constructor rejects null, so data is set here and this returns the array length
            // in bytes.
            return data.length;
        }catch (ResourceException e){
            return 0;
        }
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
