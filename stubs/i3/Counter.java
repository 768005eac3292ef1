// Stand-in for a protobuf-lite message of the measurement library that the first commit names
// but does not hold (no registry serves it): its fields are unknown, so it keeps what it parses.
package i3;

public final class Counter extends z3.FieldlessMessage {
    public static final Counter DEFAULT_INSTANCE = new Counter();

    static {
        DEFAULT_INSTANCE.h();
    }

    @Override
    protected z3.FieldlessMessage newInstance() {
        return new Counter();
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
