// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException under its shrunk name.
package com.google.crypto.tink.shaded.protobuf;

public class G_2 extends java.io.IOException {
    public G_2(String message) {
        super(message);
    }
}
