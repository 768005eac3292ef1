// Stand-in for Guava's BaseEncoding as the shrunk gRPC GET path uses it: DEFAULT is base64url
// without padding.
package encoding;

public final class BaseEncodings {
    public static final BaseEncodings DEFAULT = new BaseEncodings();

    public String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
    }
}
