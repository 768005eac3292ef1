// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: ForwardingClientCall.SimpleForwardingClientCall.
package calls;

import listener.CallListener;

public abstract class ForwardingCall extends ClientCall {
    public final ClientCall delegate;

    protected ForwardingCall(ClientCall delegate) {
        this.delegate = delegate;
    }

    @Override
    public void t0(CallListener listener, Headers headers) {
        delegate.t0(listener, headers);
    }

    @Override
    public void e0(int numMessages) {
        delegate.e0(numMessages);
    }

    @Override
    public void g0(Object message) {
        delegate.g0(message);
    }

    @Override
    public void G() {
        delegate.G();
    }

    @Override
    public void k(String message, Throwable cause) {
        delegate.k(message, cause);
    }
}
