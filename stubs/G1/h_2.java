// Stand-in for glide's SafeKeyGenerator.PoolableDigestContainer (package-private).
package G1;

import java.security.MessageDigest;

public final class h_2 {
    public final MessageDigest messageDigest;

    public h_2(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
