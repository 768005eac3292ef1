// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: ClientCall. Member names are those the callers use:
// t0 start, e0 request, g0 sendMessage, G halfClose, k cancel.
package calls;

import listener.CallListener;

public abstract class ClientCall {
    public abstract void t0(CallListener listener, Headers headers);

    public abstract void e0(int numMessages);

    public abstract void g0(Object message);

    public abstract void G();

    public abstract void k(String message, Throwable cause);
}
