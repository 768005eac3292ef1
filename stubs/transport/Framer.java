// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: Framer.
package transport;

import java.io.InputStream;
import rpc.FontSeekListener;

public interface Framer {
    Framer withCompressor(FontSeekListener compressor);

    void writePayload(InputStream message);

    void flush();

    boolean isClosed();

    void close();

    void setMaxMessageSize(int maxSize);
}
