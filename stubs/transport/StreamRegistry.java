// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ManagedChannelImpl's set of in-use retriable streams and its lock.
package transport;

import java.util.HashSet;
import java.util.Set;

public final class StreamRegistry {
    public final Object lock = new Object();
    public Set streams = new HashSet();
}
