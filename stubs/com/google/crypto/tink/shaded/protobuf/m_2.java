// Stand-in for Tink's shaded protobuf ByteString factory under its shrunk name: e(offset, length,
// bytes) copies a range.
package com.google.crypto.tink.shaded.protobuf;

public class m_2 extends l_2 {
    public m_2(byte[] bytes) {
        super(bytes);
    }

    public static l_2 e(int offset, int length, byte[] bytes) {
        return new m_2(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
