// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ClientCallImpl's listener dispatch (the listener it closes).
package transport;

public final class ListenerDispatcher {
    public final CallListener listener;

    public ListenerDispatcher(CallListener listener) {
        this.listener = listener;
    }
}
