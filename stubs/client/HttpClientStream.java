// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: OkHttpClientStream / AbstractClientStream with its sink (the headers and the buffered GET body).
package client;

import rpc.ClientStream;

import calls.Headers;

public final class HttpClientStream extends rpc.ClientStream {
    public final Sink sink;

    public HttpClientStream(Sink sink) {
        this.sink = sink;
    }

    /** AbstractClientStream.Sink. */
    public interface Sink {
        void writeHeaders(Headers headers, byte[] payload);
    }
}
