/*
 * Builder returned by Batch case 4; it passes its message straight to z3.o_2.
 */
package app.proto;

public final class BatchBuilder extends z3.o_2 {
    public BatchBuilder(z3.v_2 message) {
        super(message);
    }
}
