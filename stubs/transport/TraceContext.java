// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: StatsTraceContext (its tracers).
package transport;

import java.util.List;
import tracing.ToggleListener;

public final class TraceContext {
    public final List<ToggleListener> tracers;

    public TraceContext(List<ToggleListener> tracers) {
        this.tracers = tracers;
    }
}
