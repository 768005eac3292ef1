// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: CodedOutputStream (writes straight to an OutputStream;
// the static methods compute sizes).
package z3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public final class k_2 {
    public static final Logger c = Logger.getLogger(k_2.class.getName());
    private final OutputStream out;

    /**
     * Unlike protobuf's CodedOutputStream.newInstance(OutputStream), which buffers until flush(),
     * this stub writes each byte straight to out and has no flush.
     */
    public k_2(OutputStream out) {
        this.out = out;
    }

    /** computeTagSize */
    public static int n(int fieldNumber) {
        return o(fieldNumber << 3);
    }

    /** computeUInt32SizeNoTag */
    public static int o(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    /** computeUInt64SizeNoTag */
    public static int p(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0L) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** computeInt64Size */
    public static int i(int fieldNumber, long value) {
        return n(fieldNumber) + p(value);
    }

    /** computeInt32Size */
    public static int g(int fieldNumber, int value) {
        return n(fieldNumber) + (value >= 0 ? o(value) : 10);
    }

    /** computeEnumSize (same encoding as int32) */
    public static int f(int fieldNumber, int value) {
        return g(fieldNumber, value);
    }

    /** computeStringSize */
    public static int l(int fieldNumber, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return n(fieldNumber) + o(length) + length;
    }

    /** computeMessageSizeNoTag */
    public static int k(b_2 message) {
        int size = message.a();
        return o(size) + size;
    }

    /** computeMessageSize */
    public static int j(int fieldNumber, b_2 message) {
        return n(fieldNumber) + k(message);
    }

    private void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0L) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    void writeRaw(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    /** writeUInt64 */
    public void I(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    /** writeInt32 (a negative value takes ten bytes) */
    public void A(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value >= 0 ? value : (long) value);
    }

    /** writeBytes */
    public void u(int fieldNumber, e_2 value) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] bytes = value.toByteArray();
        writeVarint(bytes.length);
        out.write(bytes);
    }

    /** writeString */
    public void E(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarint(bytes.length);
        out.write(bytes);
    }

    /** writeMessage */
    public void C(int fieldNumber, b_2 value) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(value.a());
        value.c(this);
    }

    /** writeFixed32 */
    public void w(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        for (int shift = 0; shift < 32; shift += 8) {
            out.write((value >> shift) & 0xFF);
        }
    }

    /** writeFixed64 */
    public void y(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        for (int shift = 0; shift < 64; shift += 8) {
            out.write((int) ((value >> shift) & 0xFF));
        }
    }
}
