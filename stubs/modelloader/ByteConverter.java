// Stand-in for Glide's ByteArrayLoader.Converter as merged into TypedHolder.
package modelloader;

public interface ByteConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
