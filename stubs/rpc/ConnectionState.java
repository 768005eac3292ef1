// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ConnectivityState.
package rpc;

public enum ConnectionState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
