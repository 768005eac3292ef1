// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: the request message a unary call sends (any object;
// nothing of it is read here).
package message;

public interface RequestMessage {
}
