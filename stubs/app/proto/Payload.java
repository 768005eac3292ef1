// Stand-in for a protobuf-lite message of the measurement library that the first commit names
// but does not hold (no registry serves it): its fields are unknown, so it keeps what it parses.
package app.proto;

public class Payload extends z3.FieldlessMessage {
    public static final Payload DEFAULT_INSTANCE = new Payload();

    static {
        DEFAULT_INSTANCE.h();
    }

    @Override
    protected z3.FieldlessMessage newInstance() {
        return new Payload();
    }

    @Override
    protected z3.o_2 newBuilder() {
        return new z3.o_2(DEFAULT_INSTANCE);
    }

    @Override
    protected z3.FieldlessMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
