// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: Attributes (values by key).
package rpc;

import java.util.IdentityHashMap;
import java.util.Map;

public final class AttributeSet {
    public final Map values = new IdentityHashMap();
}
