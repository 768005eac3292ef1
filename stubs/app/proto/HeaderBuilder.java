// Stand-in for the builder of a measurement-library protobuf-lite message that the first commit
// names but does not hold; all of its behaviour comes from z3.o_2 (GeneratedMessageLite.Builder).
package app.proto;

public final class HeaderBuilder extends z3.o_2 {
    public HeaderBuilder(z3.v_2 message) {
        super(message);
    }
}
