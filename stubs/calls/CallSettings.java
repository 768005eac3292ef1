// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: CallOptions (no option is read here).
package calls;

public final class CallSettings {
    public static final CallSettings DEFAULT = new CallSettings();
}
