// Stand-in for Glide's Key under a renamed name (Glide is published only as an AAR): something that writes
// itself into a digest.
package key;

import java.security.MessageDigest;

public interface Digestible {
    void update(MessageDigest messageDigest);
}
