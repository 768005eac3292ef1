// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ClientCall.Listener as the call dispatcher closes it.
package transport;

import calls.CallStatus;
import calls.Headers;

public interface CallListener {
    void onClose(CallStatus status, Headers trailers);
}
