// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ManagedChannelImpl.LbHelperImpl (its channel and load balancer).
package transport;

import balancer.LoadBalancer;

public final class ChannelHelper {
    public final RpcChannel channel;
    public final LoadBalancer balancer;

    public ChannelHelper(RpcChannel channel, LoadBalancer balancer) {
        this.channel = channel;
        this.balancer = balancer;
    }
}
