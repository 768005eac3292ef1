// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: UnknownFieldSetLite (the fields a parser did not know,
// written back unchanged).
package z3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite();
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private boolean mutable = true;

    public void makeImmutable() {
        mutable = false;
    }

    boolean mergeFieldFrom(int tag, g_2 input) throws IOException {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        return input.skipField(tag, new k_2(bytes));
    }

    /** Serialized size. */
    public int a() {
        return bytes.size();
    }

    /** Writes the kept fields. */
    public void d(k_2 output) throws IOException {
        output.writeRaw(bytes.toByteArray());
    }
}
