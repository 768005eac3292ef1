// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: the method, headers and call options a pending stream is created with.
package transport;

import calls.CallSettings;
import calls.Headers;
import calls.MethodInfo;

public final class StreamArgs {
    public final MethodInfo method;
    public final Headers headers;
    public final CallSettings options;

    public StreamArgs(MethodInfo method, Headers headers, CallSettings options) {
        this.method = method;
        this.headers = headers;
        this.options = options;
    }
}
