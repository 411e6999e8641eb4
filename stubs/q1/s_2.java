// Stand-in for Glide's com.bumptech.glide.util.Preconditions (obfuscated name; Glide is published only as an AAR):
// d = checkNotNull.
package q1;

public final class s_2 {

    public static <T> T d(T arg) {
        return util.ByteUtils.checkNotNull(arg);
    }
}
