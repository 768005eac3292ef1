// Stand-in helper for the protobuf-lite messages of the measurement library that the first commit
// names but does not hold (their fields are unknown): a message with no known fields, whose
// parser keeps every field it reads as an unknown field and writes it back unchanged.
package z3;

import java.io.IOException;

public abstract class FieldlessMessage extends v_2 {
    private static final java.util.Map<Class<?>, p_2> PARSERS = new java.util.concurrent.ConcurrentHashMap<>();

    /** NEW_MUTABLE_INSTANCE */
    protected abstract FieldlessMessage newInstance();

    /** NEW_BUILDER */
    protected abstract o_2 newBuilder();

    /** GET_DEFAULT_INSTANCE */
    protected abstract FieldlessMessage defaultInstance();

    @Override
    public final int a() {
        if (c == -1) {
            c = b.a();
        }
        return c;
    }

    @Override
    public final void c(k_2 output) throws IOException {
        b.d(output);
    }

    @Override
    public final Object d(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
            case 7:
                return defaultInstance();
            case 2:
                // Merges nothing, so a builder merge drops the other message's kept fields;
                // protobuf-lite's visit also merges unknown fields.
                return this;
            case 3: {
                g_2 input = (g_2) arg0;
                try {
                    int tag;
                    while ((tag = input.m()) != 0 && l(tag, input)) {
                    }
                } catch (z_2 e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new z_2(e.getMessage()));
                }
                return defaultInstance();
            }
            case 4:
                return null;
            case 5:
                return newInstance();
            case 6:
                return newBuilder();
            case 8:
                return PARSERS.computeIfAbsent(getClass(), k -> new p_2(defaultInstance()));
            default:
                throw new UnsupportedOperationException();
        }
    }
}
