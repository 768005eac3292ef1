// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ManagedChannelImpl.NameResolverListener (its helper and channel).
package transport;

public final class ResolverListener {
    public final ChannelHelper helper;
    public final RpcChannel channel;

    public ResolverListener(ChannelHelper helper, RpcChannel channel) {
        this.helper = helper;
        this.channel = channel;
    }
}
