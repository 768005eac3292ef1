/*
 * Passes the message type to o_2; Trace supplies its default instance.
 */
package app.proto2;

import z3.o_2;
import z3.v_2;

/**
 * Builder for traces.
 */
public final class TraceBuilder extends o_2 {
    public TraceBuilder(v_2 messageType) {
        super(messageType);
    }
}
