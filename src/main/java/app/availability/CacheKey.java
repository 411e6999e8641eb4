package app.availability;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import text.StringCodec;
import app.binding.ObjectHelper;

/**
 * Represents a cache key.
 */
public class CacheKey extends AbstractParcelable {
    public static final Parcelable.Creator<CacheKey> CREATOR;
    private final String key;
    private final long expiry;

    @Deprecated
    private final int version;

    static {
        Parcelable.Creator<CacheKey> creator = null;
        try {
            creator = new ServiceInterface();
        } catch (ReadException e) {
        }
        CREATOR = creator;
    }

    /**
     * Constructor.
     * @param key the key of the cache key
     * @param version the version of the cache key
     * @param expiry the expiry of the cache key
     */
    public CacheKey(String key, int version, long expiry) {
        this.key = key;
        this.version = version;
        this.expiry = expiry;
    }

    /**
     * Gets the key of the cache key.
     * @return the key of the cache key.
     */
    public String getKey() {
        return this.key;
    }

    /**
     * Gets the expiry of the cache key.
     * @return the expiry of the cache key, or the version when the expiry is -1.
     */
    public long getExpiry() {
        try {
            return (this.expiry == -1) ? this.version : this.expiry;
        }catch (ReadException e){
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            return (((getKey() != null && getKey().equals(other.getKey()))
                            || (getKey() == null && other.getKey() == null))
                    && getExpiry() == other.getExpiry());
        }

        return false;
    }

    @Override
    public int hashCode() {

        return ObjectHelper.hash(new Object[]{getKey(), getExpiry()});
    }

    @Override
    public String toString() {

        return ObjectHelper.toStringHelper(this).add(StringCodec.decode("", -88), getKey())
                .add(StringCodec.decode("", 2257), getExpiry()).toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final int size = ParcelWriter.beginHeader(out);

        ParcelWriter.writeString(out, 1, getKey(), false);
        ParcelWriter.writeInt(out, 2, version);
        ParcelWriter.writeLong(out, 3, getExpiry());

        ParcelWriter.finishHeader(out, size);
    }
}
