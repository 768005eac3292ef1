/*
 * Holds one sample of up to five optional fields, each marked present by its own bit in bitField0_
 * (1 label, 2 unit, 4 count, 8 ratio, 16 weight). c writes only the fields whose bits are set, and
 * a sizes the same fields and caches the total in field c. d dispatches on an operation code to
 * return the default instance, combine with another Sample, parse from g_2, or create a new
 * Sample, a builder or the shared parser. Parsing sets each read field's bit, so a later c writes
 * those fields.
 */
package app.proto2;

import java.io.IOException;

import solver.CategoryUtil;

import z3.g_2;
import z3.k_2;
import z3.m_2;
import z3.p_2;
import z3.t_2;
import z3.u_2;
import z3.v_2;
import z3.z_2;

/**
 * Single sample with a label, a unit and numeric values.
 */
public final class Sample extends v_2 {
    public static final Sample DEFAULT_INSTANCE = new Sample();
    /**
     * Created lazily in case 7 of d; volatile so the double-checked lock there publishes the
     * finished object to other threads.
     */
    public static volatile p_2 PARSER;

    public String label_ = "";
    public String unit_ = "";
    public long count_;
    public float ratio_;
    public double weight_;

    static {
        // the shared default instance is frozen
        DEFAULT_INSTANCE.h();
    }

    @Override
    public final void c(k_2 output) throws IOException {
        // A field whose bit is clear is skipped, even if it holds a non-default value.
        if ((bitField0_ & 1) == 1) {
            output.E(1, label_);
        }
        if ((bitField0_ & 2) == 2) {
            output.E(2, unit_);
        }
        if ((bitField0_ & 4) == 4) {
            output.I(3, count_);
        }
        if ((bitField0_ & 8) == 8) {
            // The float goes out as its raw 32-bit pattern, so NaN bit patterns are kept as they
            // are.
            output.w(4, Float.floatToRawIntBits(ratio_));
        }
        if ((bitField0_ & 16) == 16) {
            output.y(5, Double.doubleToRawLongBits(weight_));
        }
        b.d(output);
    }

    @Override
    public final int a() {
        // -1 in c means the size is not yet computed; any other value is returned without
        // recounting the fields.
        int size = c;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += k_2.l(1, label_);
        }
        if ((bitField0_ & 2) == 2) {
            size += k_2.l(2, unit_);
        }
        if ((bitField0_ & 4) == 4) {
            size += k_2.i(3, count_);
        }
        if ((bitField0_ & 8) == 8) {
            // Fixed widths follow the raw encodings used in c: 4 bytes for the float's int bits
            // and 8 for the double's long bits.
            size += k_2.n(4) + 4;
        }
        if ((bitField0_ & 16) == 16) {
            size += k_2.n(5) + 8;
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
        // Sample, 5 builder, 7 parser; 2 and 6 fall out of the switch, and any other code throws.
        switch (CategoryUtil.decrement(method)) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                u_2 visitor = (u_2) input;
                Sample other = (Sample) output;
                // Each visitor call receives both presence flags and both values, and its result
                // replaces this message's field.
                label_ = visitor.c(
                        (bitField0_ & 1) == 1, label_, (other.bitField0_ & 1) == 1, other.label_);
                unit_ = visitor.c(
                        (bitField0_ & 2) == 2, unit_, (other.bitField0_ & 2) == 2, other.unit_);
                count_ = visitor.h(
                        count_, other.count_, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
                ratio_ = visitor.d(
                        (bitField0_ & 8) == 8, ratio_, (other.bitField0_ & 8) == 8, other.ratio_);
                weight_ = visitor.k(
                        (bitField0_ & 16) == 16, weight_, (other.bitField0_ & 16) == 16, other.weight_);
                // Presence bits of other are ORed in only for the t_2.a visitor; for any other
                // visitor bitField0_ is left unchanged.
                if (visitor == t_2.a) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                g_2 inputStream = (g_2) input;
                m_2 extensions = (m_2) output;
                boolean done = false;
                while (!done) {
                    try {
                        int fieldNumber = inputStream.m();
                        switch (fieldNumber) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tags are field number times 8 plus wire type: 10 is 1*8+2, matching
                            // label_ written as field 1, and 18 is 2*8+2 for unit_.
                            case 10: {
                                label_ = inputStream.k();
                                bitField0_ |= 1;
                                break;
                            }
                            case 18: {
                                unit_ = inputStream.k();
                                bitField0_ |= 2;
                                break;
                            }
                            case 24: {
                                bitField0_ |= 4;
                                count_ = inputStream.i();
                                break;
                            }
                            // 37 is 4*8+5, the 32-bit fixed type; the int read is turned back into
                            // a float from its raw bits.
                            case 37: {
                                bitField0_ |= 8;
                                ratio_ = Float.intBitsToFloat(inputStream.f());
                                break;
                            }
                            // 41 is 5*8+1, the 64-bit fixed type, holding the double's raw long
                            // bits.
                            case 41: {
                                bitField0_ |= 16;
                                weight_ = Double.longBitsToDouble(inputStream.g());
                                break;
                            }
                            default: {
                                // A false result from l stops the loop, keeping the fields read so
                                // far.
                                if (!l(fieldNumber, inputStream)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (z_2 error) {
                        throw new RuntimeException(error);
                    } catch (IOException error) {
                        // Plain IOExceptions are first wrapped in z_2 with the same message, so
                        // z_2 is the cause in both branches.
                        throw new RuntimeException(new z_2(error.getMessage()));
                    }
                }
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new Sample();
            }
            case 5: {
                // 0 matches none of DefaultBuilder's numbered cases, so the builder is built over
                // Sample.DEFAULT_INSTANCE.
                return new DefaultBuilder(0);
            }
            case 6: {
                break;
            }
            case 7: {
                // The check repeated under the Sample.class lock ensures at most one parser is
                // created when threads race.
                if (PARSER == null) {
                    synchronized (Sample.class) {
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
        // Cases 2 and 6 end here and return the shared default instance, not this.
        return DEFAULT_INSTANCE;
    }
    public int bitField0_;
}
