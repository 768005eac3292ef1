// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's Key: writes itself into a digest.)
package app.imageload;

public class CacheKey {
    public final String id;

    public CacheKey(String id) {
        this.id = id;
    }

    public void writeTo(java.security.MessageDigest digest) {
        digest.update(id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
