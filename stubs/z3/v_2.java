// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: GeneratedMessageLite. d(method, a, b) is
// dynamicMethod with 1 IS_INITIALIZED, 2 VISIT, 3 MERGE_FROM_STREAM, 4 MAKE_IMMUTABLE,
// 5 NEW_MUTABLE_INSTANCE, 6 NEW_BUILDER, 7 GET_DEFAULT_INSTANCE, 8 GET_PARSER.
package z3;

import java.io.IOException;

public abstract class v_2 extends b_2 {
    /** Memoized serialized size, -1 until computed. */
    public int c = -1;
    /** Unknown fields kept from parsing. */
    public UnknownFieldSetLite b = UnknownFieldSetLite.EMPTY;

    public abstract Object d(int method, Object arg0, Object arg1);

    /** makeImmutable */
    public final void h() {
        d(4, null, null);
        b.makeImmutable();
    }

    /** getParserForType */
    public final p_2 f() {
        return (p_2) d(8, null, null);
    }

    /** toBuilder */
    public final o_2 m() {
        o_2 builder = (o_2) d(6, null, null);
        builder.d(this);
        return builder;
    }

    /** parseUnknownField: keeps the field's bytes; false at an end-group tag. */
    public final boolean l(int tag, g_2 input) throws IOException {
        if (b == UnknownFieldSetLite.EMPTY) {
            b = new UnknownFieldSetLite();
        }
        return b.mergeFieldFrom(tag, input);
    }

    /** mutableCopy of a repeated field. */
    public static x_2 j(x_2 list) {
        return new D_2(new java.util.ArrayList(list));
    }

    /** parsePartialFrom */
    public static v_2 k(v_2 defaultInstance, g_2 input, m_2 registry) throws z_2 {
        v_2 result = (v_2) defaultInstance.d(5, null, null);
        try {
            result.d(3, input, registry);
            result.h();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof z_2) {
                throw (z_2) e.getCause();
            }
            throw e;
        }
        return result;
    }
}
