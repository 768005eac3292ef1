// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: RetriableStream (the owner call and the status other substreams are cancelled with).
package transport;

import calls.CallStatus;

public final class TrackedStream {
    public static final CallStatus CANCELLED = CallStatus.CANCELLED.withDescription("Stream thrown away because RetriableStream committed");
    public final Owner owner;

    public TrackedStream(Owner owner) {
        this.owner = owner;
    }

    /** The call that owns the stream; channel is the ManagedChannelImpl. */
    public static final class Owner {
        public Object channel;
    }
}
