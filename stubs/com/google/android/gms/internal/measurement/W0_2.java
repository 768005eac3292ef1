// Stand-in for protobuf-lite's UninitializedMessageException as the measurement library holds it
// renamed (no registry serves it under this name); the int names the kind of check that failed.
package com.google.android.gms.internal.measurement;

public final class W0_2 extends RuntimeException {
    public final int kind;

    public W0_2(int kind) {
        super("Message was missing required fields.");
        this.kind = kind;
    }
}
