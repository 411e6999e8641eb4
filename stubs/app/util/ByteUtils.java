// Stand-in for Glide's com.bumptech.glide.util.Preconditions under a renamed name: checkNotNull of util.ByteUtils.
package app.util;

public final class ByteUtils extends util.ByteUtils {
}
