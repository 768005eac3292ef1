package app.rpc;

import calls.CallChannel;
import calls.CallInterceptor;
import calls.CallSettings;
import calls.Headers;
import calls.MethodInfo;

/**
 * Wraps each new call so that it sends the fixed headers given here.
 */
public final class CallFactory implements CallInterceptor {
    public final Headers descriptor;

    public CallFactory(Headers headers) {
        com.bumptech.glide.c_2.D(headers, headers);
        this.descriptor = headers;
    }

    @Override
    public final com.bumptech.glide.d_2 interceptCall(MethodInfo method, CallSettings settings, CallChannel channel) {
        return new ConfiguredCall(this, channel.newCall(method, settings));
    }
}
