// Stand-in for Tink's shaded protobuf ByteString under its shrunk name: immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

public class l_2 {
    public final byte[] bytes;

    public l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** toByteArray. */
    public byte[] h() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
