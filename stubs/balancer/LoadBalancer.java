// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: LoadBalancer (told the resolved addresses).
package balancer;

import java.util.List;
import rpc.AttributeSet;

public abstract class LoadBalancer {
    public abstract void handleResolvedAddresses(List addresses, AttributeSet attributes);
}
