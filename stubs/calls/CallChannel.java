// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: Channel.
package calls;

public interface CallChannel {
    ClientCall newCall(MethodInfo method, CallSettings settings);
}
