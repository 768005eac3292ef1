/*
 * Forwarding call that, when t0 is invoked, passes its factory's Headers to the caller's headers
 * via merge, then forwards to the wrapped call.
 */
package app.rpc;

import calls.ForwardingCall;
import calls.Headers;

import listener.CallListener;

public final class ConfiguredCall extends ForwardingCall {
    public final CallFactory config;

    public ConfiguredCall(CallFactory callFactory, calls.ClientCall call) {
        super(call);
        this.config = callFactory;
    }

    @Override
    public final void t0(CallListener listener, Headers headers) {
        Headers extraHeaders = this.config.descriptor;
        headers.merge(extraHeaders);
        delegate.t0(listener, headers);
    }
}
