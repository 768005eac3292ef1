// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: StreamTracer (its outbound message callbacks).
package tracing;

public abstract class ToggleListener {
    public void onMessageStart() {
    }

    public void onMessageSent(int seqNo, long optionalWireSize, long optionalUncompressedSize) {
    }

    public void onWireSize(long bytes) {
    }

    public void onUncompressedSize(long bytes) {
    }
}
