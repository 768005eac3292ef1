/*
 * Holds a pair of integers, minimum (field 1) and maximum (field 2), and converts them to and from
 * a tagged binary form; Event keeps one as its field 23. a() caches the size in c, and c() writes
 * minimum then maximum, skipping either when it is 0. d() dispatches through
 * RangeSwitchMap.RANGE_CASES. Nothing here checks that minimum is at most maximum.
 */
package app.proto;

import java.io.IOException;

import z3.z_2;

public final class Range extends z3.v_2 {
    /**
     * Created on first request by case 8; volatile for the double-checked lock there.
     */
    public static volatile z3.p_2 PARSER;
    public static final Range DEFAULT_INSTANCE = new Range();
    public int maximum_;
    public int minimum_;

    static {
        DEFAULT_INSTANCE.h();
    }

    @Override
    public final int a() {
        // A value other than -1 was stored by an earlier call and is returned as is.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        // With both values 0 the size is 0.
        int minimum = this.minimum_;
        int total;
        if (minimum != 0) {
            total = z3.k_2.f(1, minimum);
        } else {
            total = 0;
        }
        int maximum = this.maximum_;
        if (maximum != 0) {
            total += z3.k_2.f(2, maximum);
        }
        this.c = total;
        return total;
    }

    @Override
    public final void c(z3.k_2 output) throws IOException {
        // Same order and conditions as a(), so the written length matches the cached size.
        int minimum = this.minimum_;
        if (minimum != 0) {
            output.A(1, minimum);
        }
        int maximum = this.maximum_;
        if (maximum != 0) {
            output.A(2, maximum);
        }
    }

    @Override
    public final Object d(int method, Object arg0, Object arg1) {
        // Case 3 returns null; case 6 ignores arg1.
        int action = RangeSwitchMap.RANGE_CASES[solver.CategoryUtil.decrement(method)];
        boolean done = false;
        switch (action) {
            case 1:
                return new Range();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new RangeBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    // Merge: each bound goes to visitor.n with both values and whether each is
                    // nonzero.
                    z3.u_2 visitor = (z3.u_2) arg0;
                    Range other = (Range) arg1;
                    int minimum = this.minimum_;
                    boolean hasMinimum = minimum != 0;
                    int otherMinimum = other.minimum_;
                    this.minimum_ = visitor.n(minimum, otherMinimum, hasMinimum, otherMinimum != 0);
                    int maximum = this.maximum_;
                    boolean hasMaximum = maximum != 0;
                    int otherMaximum = other.maximum_;
                    this.maximum_ = visitor.n(maximum, otherMaximum, hasMaximum, otherMaximum != 0);
                    return this;
                }
            case 6:
                {
                    z3.g_2 input = (z3.g_2) arg0;
                    // Tag 8 is field 1 and tag 16 is field 2, both varints; tag 0 or a false
                    // input.p ends the loop.
                    while (!done) {
                        try {
                            int tag = input.m();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.minimum_ = input.h();
                                    continue;
                                }
                                if (tag == 16) {
                                    this.maximum_ = input.h();
                                    continue;
                                }
                                if (input.p(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (z_2 e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new z_2(e.getMessage()));
                        }
                    }
                    // Control reaches the final return of DEFAULT_INSTANCE.
                    break;
                }
            case 7:
                break;
            case 8:
                // Double-checked so that only one parser is ever created under the class lock.
                if (PARSER == null) {
                    synchronized (Range.class) {
                        if (PARSER == null) {
                            PARSER = new z3.p_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
