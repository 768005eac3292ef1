// Stand-in for a protobuf-lite message of the measurement library that the first commit names
// but does not hold (no registry serves it): its fields are unknown, so it keeps what it parses.
package app.proto;

public final class Header extends z3.FieldlessMessage {
    public static final Header DEFAULT_INSTANCE = new Header();

    static {
        DEFAULT_INSTANCE.h();
    }

    @Override
    protected z3.FieldlessMessage newInstance() {
        return new Header();
    }

    @Override
    protected z3.o_2 newBuilder() {
        return new HeaderBuilder(DEFAULT_INSTANCE);
    }

    @Override
    protected z3.FieldlessMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
