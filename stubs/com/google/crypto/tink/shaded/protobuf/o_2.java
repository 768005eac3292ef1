// Stand-in for Tink's shaded protobuf CodedOutputStream (array-backed) under its shrunk name: the
// limit c, the position d, and a back-link a to the writer that wraps it.
package com.google.crypto.tink.shaded.protobuf;


import java.io.IOException;

public class o_2 {
    public final byte[] buffer;
    public int c;
    public int d;
    public Object a;

    public o_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.c = length;
        this.d = 0;
    }

    public void write(byte[] bytes) throws IOException {
        if (d + bytes.length > c) {
            throw new IOException("Out of space");
        }
        System.arraycopy(bytes, 0, buffer, d, bytes.length);
        d += bytes.length;
    }
    /**
     * These write nothing; the library's writers encode into the buffer.
     */
    public Object x0(int a0, long a1) {
        return null;
    }
    public Object v0(int a0, int a1) {
        return null;
    }
    public Object D0(int a0, long a1) {
        return null;
    }
    public Object B0(int a0, int a1) {
        return null;
    }
    public Object C0(int a0) {
        return null;
    }
    public Object u0(m_2 a0) {
        return null;
    }
    public Object s0(byte a0) {
        return null;
    }
    public Object z0(int a0) {
        return null;
    }
}
