// Stand-in for a protobuf-lite message of the measurement library that the first commit names
// but does not hold (no registry serves it): its fields are unknown, so it keeps what it parses.
package app.proto;

public final class Body2 extends z3.FieldlessMessage {
    public static final Body2 DEFAULT_INSTANCE = new Body2();

    static {
        DEFAULT_INSTANCE.h();
    }

    @Override
    protected z3.FieldlessMessage newInstance() {
        return new Body2();
    }

    @Override
    protected z3.o_2 newBuilder() {
        return new Body2Builder(DEFAULT_INSTANCE);
    }

    @Override
    protected z3.FieldlessMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
