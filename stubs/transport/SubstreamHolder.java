// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: RetriableStream.Substream (its stream).
package transport;

public final class SubstreamHolder {
    public final ClientStreamHandle stream;

    public SubstreamHolder(ClientStreamHandle stream) {
        this.stream = stream;
    }
}
