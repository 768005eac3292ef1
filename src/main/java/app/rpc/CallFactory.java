/*
 * Call interceptor that wraps each new call from the channel in a ConfiguredCall, so this
 * factory's fixed Headers are merged in when the call starts.
 */
package app.rpc;

import calls.CallChannel;
import calls.CallInterceptor;
import calls.CallSettings;
import calls.Headers;
import calls.MethodInfo;

public final class CallFactory implements CallInterceptor {
    public final Headers descriptor;

    public CallFactory(Headers headers) {
        java.util.Objects.requireNonNull(headers);
        this.descriptor = headers;
    }

    @Override
    public final calls.ClientCall interceptCall(MethodInfo method, CallSettings settings, CallChannel channel) {
        return new ConfiguredCall(this, channel.newCall(method, settings));
    }
}
