// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: ClientInterceptor.
package calls;

public interface CallInterceptor {
    ClientCall interceptCall(MethodInfo method, CallSettings settings, CallChannel channel);
}
