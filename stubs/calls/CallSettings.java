// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: CallOptions (only its executor is kept).
package calls;

public final class CallSettings {
    /**
     * Mutable here, unlike gRPC's immutable CallOptions.
     */
    public static final CallSettings DEFAULT = new CallSettings();
    /** The executor the call's callbacks run on (null: the channel's). */
    public java.util.concurrent.Executor executor;

    public CallSettings() {
    }

    public CallSettings(CallSettings other) {
        this.executor = other.executor;
    }
}
