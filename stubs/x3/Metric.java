// Stand-in for a protobuf-lite message of the measurement library that the first commit names
// but does not hold (no registry serves it): its fields are unknown, so it is app.proto.Payload,
// which keeps what it parses, under the name the first commit's DefaultBuilder imports.
package x3;

public final class Metric extends app.proto.Payload {
}
