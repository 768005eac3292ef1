// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: AbstractMessageLite.
package z3;

import java.io.IOException;

public abstract class b_2 {
    /** Serialized size in bytes. */
    public abstract int a();

    /** Writes the message's fields to the output. */
    public abstract void c(k_2 output) throws IOException;

    public final byte[] toByteArray() {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream(a());
            c(new k_2(bytes));
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
