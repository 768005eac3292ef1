// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: StatusException.
package calls;

public class CheckedCallException extends Exception {
    public final CallStatus status;

    public CheckedCallException(CallStatus status) {
        super(status.toString(), status.cause);
        this.status = status;
    }
}
