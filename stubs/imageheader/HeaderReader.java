// Stand-in for Glide's private DefaultImageHeaderParser.Reader (stream reader of image headers).
package imageheader;

import java.io.IOException;

public interface HeaderReader {
    long skipFully(long count) throws IOException;

    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;
}
