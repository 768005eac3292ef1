// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: MethodDescriptor (only its full name is kept).
package calls;

public final class MethodInfo {
    public final String fullMethodName;

    public MethodInfo(String fullMethodName) {
        this.fullMethodName = fullMethodName;
    }
}
