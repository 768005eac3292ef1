// Stand-in for Glide's Encoder as merged into MultiRoleHolder (StreamEncoder: encode ->
// encodeStream).
package encode;

public interface Encoder {
    boolean encodeStream(Object data, java.io.File file, EncodeOptions options);
}
