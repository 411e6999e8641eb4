// Stand-in for Glide's com.bumptech.glide.util.Preconditions (Glide is published only as an AAR): checkNotNull of
// util.ByteUtils.
package util;

public final class Preconditions extends ByteUtils {
}
