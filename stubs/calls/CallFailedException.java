// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: StatusRuntimeException.
package calls;

public class CallFailedException extends RuntimeException {
    public final Headers trailers;
    public final CallStatus status;

    public CallFailedException(Headers trailers, CallStatus status) {
        super(status.toString(), status.cause);
        this.trailers = trailers;
        this.status = status;
    }
}
