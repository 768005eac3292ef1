// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's SafeKeyGenerator.PoolableDigestContainer: a SHA-256 digest.)
package app.disklock;

public class DigestContainer {
    public final java.security.MessageDigest messageDigest;

    public DigestContainer() {
        try {
            messageDigest = java.security.MessageDigest.getInstance("SHA-256");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
