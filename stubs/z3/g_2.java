// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: CodedInputStream.
package z3;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    private final InputStream in;

    public g_2(InputStream in) {
        this.in = in;
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new z_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return b;
    }

    private long readVarint() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new z_2("CodedInputStream encountered a malformed varint.");
    }

    private byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new z_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        byte[] bytes = new byte[size];
        int offset = 0;
        while (offset < size) {
            int n = in.read(bytes, offset, size - offset);
            if (n < 0) {
                throw new z_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            offset += n;
        }
        return bytes;
    }

    /** readTag: 0 at the end of the input */
    public int m() throws IOException {
        int first = in.read();
        if (first < 0) {
            return 0;
        }
        long tag = first & 0x7F;
        if ((first & 0x80) != 0) {
            tag |= readVarint() << 7;
        }
        if ((tag >>> 3) == 0) {
            throw new z_2("Protocol message contained an invalid tag (zero).");
        }
        return (int) tag;
    }

    /** readInt64 */
    public long i() throws IOException {
        return readVarint();
    }

    /** readInt32 */
    public int h() throws IOException {
        return (int) readVarint();
    }

    /** readFixed32 */
    public int f() throws IOException {
        int value = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            value |= readByte() << shift;
        }
        return value;
    }

    /** readFixed64 */
    public long g() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            value |= (long) readByte() << shift;
        }
        return value;
    }

    /** readBytes */
    public f_2 c() throws IOException {
        return new f_2(readRawBytes((int) readVarint()));
    }

    /** readString */
    public String k() throws IOException {
        return new String(readRawBytes((int) readVarint()), StandardCharsets.UTF_8);
    }

    /** readStringRequireUtf8 */
    public String l() throws IOException {
        // Unlike protobuf's readStringRequireUtf8, which throws on malformed UTF-8, this stub
        // decodes leniently and substitutes U+FFFD.
        return k();
    }

    /** readMessage */
    public v_2 d(p_2 parser, m_2 registry) throws IOException {
        // No nesting depth is counted here, so protobuf's recursion limit never applies in this
        // stub.
        byte[] bytes = readRawBytes((int) readVarint());
        return parser.parsePartialFrom(new g_2(new ByteArrayInputStream(bytes)), registry);
    }

    /** skipField: false at an end-group tag */
    public boolean p(int tag) throws IOException {
        return skipField(tag, null);
    }

    boolean skipField(int tag, k_2 copyTo) throws IOException {
        switch (tag & 7) {
            case 0: {
                long value = readVarint();
                if (copyTo != null) copyTo.I(tag >>> 3, value);
                return true;
            }
            case 1: {
                long value = g();
                if (copyTo != null) copyTo.y(tag >>> 3, value);
                return true;
            }
            case 2: {
                byte[] bytes = readRawBytes((int) readVarint());
                if (copyTo != null) copyTo.u(tag >>> 3, new f_2(bytes));
                return true;
            }
            case 3: {
                // Unlike protobuf, which copies a skipped group to copyTo and requires its
                // matching end-group tag, this stub drops groups from copyTo and accepts any
                // end-group tag or the end of input.
                int inner;
                do {
                    inner = m();
                } while (inner != 0 && skipField(inner, null));
                return true;
            }
            case 4:
                return false;
            case 5: {
                int value = f();
                if (copyTo != null) copyTo.w(tag >>> 3, value);
                return true;
            }
            default:
                throw new z_2("Protocol message tag had invalid wire type.");
        }
    }
}
