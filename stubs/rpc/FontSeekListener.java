// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: Compressor.
package rpc;

public interface FontSeekListener {
}
