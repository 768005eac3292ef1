// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: Status (code, description, cause; immutable).
package calls;

public final class CallStatus {
    public static final CallStatus OK = new CallStatus("OK", null, null);
    public static final CallStatus CANCELLED = new CallStatus("CANCELLED", null, null);
    public static final CallStatus UNKNOWN = new CallStatus("UNKNOWN", null, null);
    public static final CallStatus INTERNAL = new CallStatus("INTERNAL", null, null);

    public final String code;
    public final String description;
    public final Throwable cause;

    private CallStatus(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public boolean isOk() {
        return "OK".equals(code);
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description, cause);
    }

    public CallStatus withCause(Throwable cause) {
        return new CallStatus(code, description, cause);
    }

    public CallFailedException asRuntimeException() {
        return new CallFailedException(null, this);
    }

    @Override
    public String toString() {
        // Real gRPC Status prints code, description and cause; this prints only the first two.
        return description == null ? code : code + ": " + description;
    }
}
