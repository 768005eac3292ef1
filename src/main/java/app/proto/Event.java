/*
 * Holds one event (timestamp, byte data, name, priority, label, a signed delta, sequence and an
 * optional Range) and converts it to and from a tagged binary form. a() computes and caches the
 * encoded size. c() writes the fields in rising field order 1, 6, 8, 11, 13, 15, 17, 23, skipping
 * zero, empty and null values. d() dispatches on an operation number through
 * PlainSwitchMap.PLAIN_CASES. The delta is zigzag-encoded on write and decoded on read so small
 * negative values stay short, and a() and c() must check the same conditions per field.
 */
package app.proto;

import java.io.IOException;
import java.util.logging.Logger;

import z3.z_2;

public final class Event extends z3.v_2 {
    /**
     * Created on first request by case 8; volatile for the double-checked lock there.
     */
    public static volatile z3.p_2 PARSER;
    public static final Event DEFAULT_INSTANCE = new Event();
    /**
     * Field numbers: timestamp_ 1, data_ 6, name_ 8, priority_ 11, label_ 13, delta 15 (zigzag),
     * sequence_ 17, meta_ 23.
     */
    public long delta;
    public z3.e_2 data_;
    public String name_;
    public String label_;
    public int priority_;
    public long sequence_;
    public long timestamp_;
    public Range meta_;

    static {
        DEFAULT_INSTANCE.h();
    }

    public Event() {
        // Empty data and strings rather than null let a() and c() call size() and isEmpty()
        // directly; a new Event encodes to 0 bytes.
        z3.e_2 empty = z3.e_2.b;
        this.data_ = empty;
        this.name_ = "";
        this.label_ = "";
    }

    @Override
    public final int a() {
        // A value other than -1 was stored by an earlier call and is returned without re-reading
        // the fields.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        long timestamp = this.timestamp_;
        int total;
        if (timestamp != 0L) {
            total = z3.k_2.i(1, timestamp);
        } else {
            total = 0;
        }
        // With 10 data bytes this adds z3.k_2.n(6) + z3.k_2.o(10) + 10: the tag, the length
        // prefix, then the bytes.
        if (this.data_.size() != 0) {
            z3.e_2 data = this.data_;
            int tagSize = z3.k_2.n(6);
            int length = data.size();
            total += z3.k_2.o(length) + length + tagSize;
        }
        if (!this.name_.isEmpty()) {
            total += z3.k_2.l(8, this.name_);
        }
        int priority = this.priority_;
        if (priority != 0) {
            total += z3.k_2.g(11, priority);
        }
        if (!this.label_.isEmpty()) {
            total += z3.k_2.l(13, this.label_);
        }
        long delta = this.delta;
        if (delta != 0L) {
            // zigzag-encoded signed value
            int tagSize = z3.k_2.n(15);
            // For delta = -3: -3 << 1 is -6, -3 >> 63 is -1, and -6 ^ -1 is 5, so 5 is sized;
            // delta = 3 gives 6.
            total += z3.k_2.p(delta << 1 ^ delta >> 63) + tagSize;
        }
        long sequence = this.sequence_;
        if (sequence != 0L) {
            total += z3.k_2.i(17, sequence);
        }
        // meta_ is sized like Batch's header: the tag size for field 23 plus z3.k_2.k of the
        // Range.
        Range meta = this.meta_;
        if (meta != null) {
            Range value = meta == null ? Range.DEFAULT_INSTANCE : meta;
            int tagSize = z3.k_2.n(23);
            total += z3.k_2.k(value) + tagSize;
        }
        this.c = total;
        return total;
    }

    @Override
    public final void c(z3.k_2 output) throws IOException {
        long timestamp = this.timestamp_;
        if (timestamp != 0L) {
            output.I(1, timestamp);
        }
        // Follows the field order and conditions of a(), so the bytes written match the cached
        // size.
        if (this.data_.size() != 0) {
            output.u(6, this.data_);
        }
        if (!this.name_.isEmpty()) {
            output.E(8, this.name_);
        }
        int priority = this.priority_;
        if (priority != 0) {
            output.A(11, priority);
        }
        if (!this.label_.isEmpty()) {
            output.E(13, this.label_);
        }
        long delta = this.delta;
        if (delta != 0L) {
            Logger logger = z3.k_2.c;
            // Same zigzag value as in a(); the operands of ^ are swapped but the result is
            // identical.
            output.I(15, delta >> 63 ^ delta << 1);
        }
        long sequence = this.sequence_;
        if (sequence != 0L) {
            output.I(17, sequence);
        }
        Range meta = this.meta_;
        if (meta != null) {
            output.C(23, meta == null ? Range.DEFAULT_INSTANCE : meta);
        }
    }

    @Override
    public final Object d(int method, Object arg0, Object arg1) {
        // Event dispatches through PlainSwitchMap; case 3 returns null without touching any field.
        int action = PlainSwitchMap.PLAIN_CASES[solver.CategoryUtil.decrement(method)];
        boolean done = false;
        switch (action) {
            case 1:
                return new Event();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    // Presence for scalars is nonzero and for strings non-empty; data_ counts as
                    // present when it is not the same object as z3.e_2.b, a reference test rather
                    // than a length test.
                    z3.u_2 visitor = (z3.u_2) arg0;
                    Event other = (Event) arg1;
                    long timestamp = this.timestamp_;
                    boolean hasTimestamp = timestamp != 0L;
                    long otherTimestamp = other.timestamp_;
                    this.timestamp_ = visitor.h(timestamp, otherTimestamp, hasTimestamp, otherTimestamp != 0L);
                    int priority = this.priority_;
                    boolean hasPriority = priority != 0;
                    int otherPriority = other.priority_;
                    this.priority_ = visitor.n(priority, otherPriority, hasPriority, otherPriority != 0);
                    long sequence = this.sequence_;
                    boolean hasSequence = sequence != 0L;
                    long otherSequence = other.sequence_;
                    this.sequence_ = visitor.h(sequence, otherSequence, hasSequence, otherSequence != 0L);
                    z3.e_2 data = this.data_;
                    z3.f_2 empty = z3.e_2.b;
                    boolean hasData = data != empty;
                    z3.e_2 otherData = other.data_;
                    this.data_ = visitor.e(hasData, data, otherData != empty, otherData);
                    this.name_ = visitor.c(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.label_ = visitor.c(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                    long delta = this.delta;
                    boolean hasDelta = delta != 0L;
                    long otherDelta = other.delta;
                    this.delta = visitor.h(delta, otherDelta, hasDelta, otherDelta != 0L);
                    this.meta_ = (Range) visitor.b(this.meta_, other.meta_);
                    return this;
                }
            case 6:
                {
                    z3.g_2 input = (z3.g_2) arg0;
                    z3.m_2 registry = (z3.m_2) arg1;
                    // Tags are field times 8 plus wire type: 8 field 1, 50 field 6, 66 field 8, 88
                    // field 11, 106 field 13, 120 field 15, 136 field 17, 186 field 23; tag 0 or a
                    // false input.p ends the loop.
                    while (!done) {
                        try {
                            int tag = input.m();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.timestamp_ = input.i();
                                    continue;
                                }
                                if (tag == 50) {
                                    this.data_ = input.c();
                                    continue;
                                }
                                if (tag == 66) {
                                    this.name_ = input.l();
                                    continue;
                                }
                                if (tag == 88) {
                                    this.priority_ = input.h();
                                    continue;
                                }
                                if (tag == 106) {
                                    this.label_ = input.l();
                                    continue;
                                }
                                if (tag == 120) {
                                    long raw = input.i();
                                    // Zigzag decode: raw 5 gives -1 ^ 2 = -3 and raw 6 gives 0 ^ 3
                                    // = 3; the unsigned shift keeps the top bit from spreading.
                                    this.delta = -(raw & 1L) ^ raw >>> 1;
                                    continue;
                                }
                                if (tag == 136) {
                                    this.sequence_ = input.i();
                                    continue;
                                }
                                if (tag == 186) {
                                    // A second field-23 entry passes through a RangeBuilder from
                                    // the existing meta_, and meta_ becomes builder.b(); with no
                                    // prior meta_, the parsed Range is kept as is.
                                    Range meta = this.meta_;
                                    z3.o_2 builder;
                                    if (meta != null) {
                                        builder = (RangeBuilder) meta.m();
                                    } else {
                                        builder = null;
                                    }
                                    Range parsed = this.meta_ = (Range) input.d(Range.DEFAULT_INSTANCE.f(), registry);
                                    if (builder != null) {
                                        builder.d(parsed);
                                        this.meta_ = (Range) builder.b();
                                    }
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
                    // Control reaches the final return of DEFAULT_INSTANCE, not this message.
                    break;
                }
            case 7:
                break;
            case 8:
                // The unlocked test skips the lock once PARSER exists; the locked test stops two
                // threads from each creating one.
                if (PARSER == null) {
                    synchronized (Event.class) {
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
