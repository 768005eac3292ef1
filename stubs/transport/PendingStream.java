// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: DelayedClientTransport.PendingStream (its context, arguments and the real stream once created).
package transport;

import rpc.CallContext;

public final class PendingStream {
    public final CallContext context;
    public final StreamArgs args;
    public ClientStreamHandle stream;

    public PendingStream(CallContext context, StreamArgs args) {
        this.context = context;
        this.args = args;
    }

    public void setStream(ClientStreamHandle stream) {
        this.stream = stream;
    }
}
