// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ClientTransport (creates streams).
package transport;

import calls.CallSettings;
import calls.Headers;
import calls.MethodInfo;

public interface StreamTransport {
    ClientStreamHandle newStream(MethodInfo method, Headers headers, CallSettings options);
}
