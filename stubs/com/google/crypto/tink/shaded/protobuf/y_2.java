// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder under its shrunk name: b is the
// message being built, c() prepares it for writing, a() returns it.
package com.google.crypto.tink.shaded.protobuf;

public class y_2 {
    public Object b;

    public y_2(Object message) {
        this.b = message;
    }

    public void c() {
    }

    public Object a() {
        return b;
    }
}
