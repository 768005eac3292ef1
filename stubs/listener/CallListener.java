// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: ClientCall.Listener.
package listener;

import calls.CallStatus;
import calls.Headers;

public abstract class CallListener {
    public void onHeaders(Headers headers) {
    }

    public void onMessage(Object message) {
    }

    public void onClose(Headers trailers, CallStatus status) {
    }
}
