// Stand-in for glide's SafeKeyGenerator.PoolableDigestContainer (package-private).
package digest;

import java.security.MessageDigest;

/**
 * No pool state verifier here.
 */
public final class PoolableDigestContainer {
    public final MessageDigest messageDigest;

    public PoolableDigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
