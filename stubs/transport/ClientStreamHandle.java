// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ClientStream (a stream that can be cancelled).
package transport;

import calls.CallStatus;

public interface ClientStreamHandle {
    void cancel(CallStatus reason);
}
