/*
 * Holds a trace made of a repeated list of Sample messages plus four optional fields whose
 * presence sits in bitField0_ (1 name, 2 startTime, 4 endTime, 8 level). c writes each sample as
 * field 1 and then the set optional fields, and a sizes the same fields in that order, caching the
 * total in field c. d dispatches on an operation code to return the default instance, combine with
 * another Trace, parse from g_2, or create a new Trace, a TraceBuilder or the shared parser. The
 * samples list has no presence bit: an empty list simply writes nothing.
 */
package app.proto2;

import java.io.IOException;

import solver.CategoryUtil;

import z3.D_2;
import z3.b_2;
import z3.c_2;
import z3.g_2;
import z3.k_2;
import z3.m_2;
import z3.p_2;
import z3.t_2;
import z3.u_2;
import z3.v_2;
import z3.x_2;
import z3.z_2;

/**
 * Trace containing samples and metadata.
 */
public final class Trace extends v_2 {
    public static final Trace DEFAULT_INSTANCE = new Trace();
    public static volatile p_2 PARSER;

    /**
     * Starts as the shared D_2.c list; parsing swaps it out through v_2.j before the first add.
     */
    public x_2 samples_ = D_2.c;
    public String name_ = "";
    public long startTime_;
    public long endTime_;
    public int level_;

    static {
        // the shared default instance is frozen
        DEFAULT_INSTANCE.h();
    }

    @Override
    public final void c(k_2 output) throws IOException {
        // Samples are written in list order, each as field 1, with no bit check, so zero samples
        // write nothing.
        for (int i = 0; i < ((D_2) samples_).b.size(); i++) {
            output.C(1, (b_2) ((D_2) samples_).b.get(i));
        }
        if ((bitField0_ & 1) == 1) {
            output.E(2, name_);
        }
        if ((bitField0_ & 2) == 2) {
            output.I(3, startTime_);
        }
        if ((bitField0_ & 4) == 4) {
            output.I(4, endTime_);
        }
        if ((bitField0_ & 8) == 8) {
            output.A(5, level_);
        }
        b.d(output);
    }

    @Override
    public final int a() {
        // -1 in c means the size is not yet computed; any other cached value is returned at once.
        int size = c;
        if (size != -1) {
            return size;
        } else {
            size = 0;
        }

        // Each sample adds its own sized entry, so the total grows with the list's length.
        for (int i = 0; i < ((D_2) samples_).b.size(); i++) {
            size += k_2.j(1, (b_2) ((D_2) samples_).b.get(i));
        }
        if ((bitField0_ & 1) == 1) {
            size += k_2.l(2, name_);
        }
        if ((bitField0_ & 2) == 2) {
            size += k_2.i(3, startTime_);
        }
        if ((bitField0_ & 4) == 4) {
            size += k_2.i(4, endTime_);
        }
        if ((bitField0_ & 8) == 8) {
            size += k_2.g(5, level_);
        }
        size += b.a();
        c = size;
        return size;
    }

    @Override
    public final Object d(
            int method,
            Object input,
            Object output) {
        // Codes from CategoryUtil.decrement: 0 default instance, 1 combine, 2 parse, 3 null, 4 new
        // Trace, 5 builder, 7 parser; 2 and 6 fall out of the switch, and any other code throws.
        switch (CategoryUtil.decrement(method)) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                u_2 visitor = (u_2) input;
                Trace other = (Trace) output;
                // The sample lists are combined by visitor.i with no presence flags, since the
                // list keeps no bit.
                samples_ = visitor.i(samples_, other.samples_);
                name_ = visitor.c(
                        (bitField0_ & 1) == 1, name_, (other.bitField0_ & 1) == 1, other.name_);
                startTime_ = visitor.h(
                        startTime_, other.startTime_, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                endTime_ = visitor.h(
                        endTime_, other.endTime_, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
                level_ = visitor.n(
                        level_, other.level_, (bitField0_ & 8) == 8, (other.bitField0_ & 8) == 8);
                // Presence bits of other are ORed in only for the t_2.a visitor.
                if (visitor == t_2.a) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                g_2 inputStream = (g_2) input;
                m_2 extensions = (m_2) output;
                boolean done = false;
                // Loops until a tag of 0 or until l rejects an unknown tag; each optional field
                // read sets its bit.
                while (!done) {
                    try {
                        int fieldNumber = inputStream.m();
                        switch (fieldNumber) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 10 is 1*8+2, field 1; every occurrence appends one more Sample, so
                            // repeated tags accumulate in arrival order.
                            case 10: {
                                // When the list's a flag is false, samples_ is first replaced by
                                // the result of v_2.j, and the add goes to that list.
                                if (!((c_2) samples_).a) {
                                    samples_ = v_2.j(samples_);
                                }
                                ((c_2) samples_).add(
                                        (Sample) inputStream.d(Sample.DEFAULT_INSTANCE.f(), extensions));
                                break;
                            }
                            case 18: {
                                name_ = inputStream.k();
                                bitField0_ |= 1;
                                break;
                            }
                            // 24 is 3*8+0 for startTime_, 32 is 4*8+0 for endTime_, and 40 is
                            // 5*8+0 for level_.
                            case 24: {
                                bitField0_ |= 2;
                                startTime_ = inputStream.i();
                                break;
                            }
                            case 32: {
                                bitField0_ |= 4;
                                endTime_ = inputStream.i();
                                break;
                            }
                            case 40: {
                                bitField0_ |= 8;
                                level_ = inputStream.h();
                                break;
                            }
                            default: {
                                if (!l(fieldNumber, inputStream)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (z_2 error) {
                        throw new RuntimeException(error);
                    } catch (IOException error) {
                        throw new RuntimeException(new z_2(error.getMessage()));
                    }
                }
                break;
            }
            // Unlike Sample, this case also clears the a flag on samples_ before returning null,
            // so a later field 1 tag goes through v_2.j first.
            case 3: {
                ((c_2) samples_).a = false;
                return null;
            }
            case 4: {
                return new Trace();
            }
            case 5: {
                // The builder wraps the shared default instance.
                return new TraceBuilder(DEFAULT_INSTANCE);
            }
            case 6: {
                break;
            }
            case 7: {
                // The check repeated under the Trace.class lock ensures at most one parser is
                // created when threads race.
                if (PARSER == null) {
                    synchronized (Trace.class) {
                        if (PARSER == null) {
                            PARSER = new p_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // Cases 2 and 6 end here and return the shared default instance.
        return DEFAULT_INSTANCE;
    }
    public int bitField0_;
}
