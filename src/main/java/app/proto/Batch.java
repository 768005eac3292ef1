/*
 * Holds one batch record (a header, a count, repeated events, start and end times, repeated byte
 * blobs and flags) and converts it to and from a tagged binary form. a() computes and caches the
 * encoded byte size. c() writes the fields in rising field order 1, 2, 3, 4, 5, 8, 9, skipping
 * zero scalars and a null header. d() dispatches on an operation number through
 * BatchSwitchMap.BATCH_CASES to create instances, merge, parse or hand out the shared parser. a()
 * and c() must test the same condition for each field so the computed size matches the bytes
 * written.
 */
package app.proto;

import java.io.IOException;
import java.util.logging.Logger;

import z3.D_2;
import z3.z_2;

public final class Batch extends z3.v_2 {
    /**
     * Created on first request by case 8 of d(); volatile so the double-checked lock there hands
     * other threads a fully built parser.
     */
    public static volatile z3.p_2 PARSER;
    public static final Batch DEFAULT_INSTANCE = new Batch();
    /**
     * Field numbers on the wire: header_ 1, count_ 2, events_ 3, startTime_ 4, blobs_ 5, endTime_
     * 8, flags_ 9; zero scalars and a null header are left out of both a() and c().
     */
    public long endTime_;
    public int flags_;
    public Header header_;
    public long startTime_;
    public z3.x_2 blobs_;
    public int count_;
    /**
     * Parsing adds Event objects here, and a() and c() read them back as z3.b_2 through the D_2
     * cast.
     */
    public z3.x_2 events_;

    static {
        // Runs after the field initializer above, so DEFAULT_INSTANCE already exists when h() is
        // called on it.
        DEFAULT_INSTANCE.h();
    }

    public Batch() {
        // Both lists start as the same object, so a change made in place to one shows through the
        // other; parsing replaces a list whose a flag is false with z3.v_2.j(list) before adding
        // to it.
        z3.x_2 empty = D_2.c;
        this.events_ = empty;
        this.blobs_ = empty;
    }

    @Override
    public final int a() {
        // A value other than -1 is a size stored at the end of an earlier call; it is returned
        // without re-reading any field unless c is set back to -1 elsewhere.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        Header header = this.header_;
        int total;
        if (header != null) {
            Header value = header == null ? Header.DEFAULT_INSTANCE : header;
            int tagSize = z3.k_2.n(1);
            total = z3.k_2.k(value) + tagSize;
        } else {
            total = 0;
        }
        int count = this.count_;
        if (count != 0) {
            total += z3.k_2.g(2, count);
        }
        // Each event adds z3.k_2.j(3, event); an empty list adds nothing.
        for (int index = 0; index < ((D_2) this.events_).b.size(); index++) {
            total += z3.k_2.j(3, (z3.b_2) ((D_2) this.events_).b.get(index));
        }
        long startTime = this.startTime_;
        if (startTime != 0L) {
            total += z3.k_2.i(4, startTime);
        }
        // Blob payloads are summed apart from their tags: blobs of 3 and 200 bytes add o(3) + 3 +
        // o(200) + 200, and the step below then adds 2 for their tag bytes.
        int blobsSize = 0;
        for (int index = 0; index < ((D_2) this.blobs_).b.size(); index++) {
            z3.e_2 blob = (z3.e_2) ((D_2) this.blobs_).b.get(index);
            Logger logger = z3.k_2.c;
            int length = blob.size();
            blobsSize += z3.k_2.o(length) + length;
        }
        // one tag byte per blob on top of the blob payloads
        int result = ((D_2) this.blobs_).b.size() + (total + blobsSize);
        long endTime = this.endTime_;
        if (endTime != 0L) {
            result += z3.k_2.i(8, endTime);
        }
        int flags = this.flags_;
        if (flags != 0) {
            result += z3.k_2.f(9, flags);
        }
        this.c = result;
        return result;
    }

    @Override
    public final void c(z3.k_2 output) throws IOException {
        // Writes in the same order and under the same conditions that a() counted, so the output
        // length equals a().
        Header header = this.header_;
        if (header != null) {
            output.C(1, header == null ? Header.DEFAULT_INSTANCE : header);
        }
        int count = this.count_;
        if (count != 0) {
            output.A(2, count);
        }
        for (int index = 0; index < ((D_2) this.events_).b.size(); index++) {
            output.C(3, (z3.b_2) ((D_2) this.events_).b.get(index));
        }
        long startTime = this.startTime_;
        if (startTime != 0L) {
            output.I(4, startTime);
        }
        // Every blob is written as field 5, even an empty one, matching a(), which counts a tag
        // byte for each blob.
        for (int index = 0; index < ((D_2) this.blobs_).b.size(); index++) {
            output.u(5, (z3.e_2) ((D_2) this.blobs_).b.get(index));
        }
        long endTime = this.endTime_;
        if (endTime != 0L) {
            output.I(8, endTime);
        }
        int flags = this.flags_;
        if (flags != 0) {
            output.A(9, flags);
        }
    }

    @Override
    public final Object d(int method, Object arg0, Object arg1) {
        // Cases: 1 a new Batch, 2 the shared default, 3 clears the list flags, 4 a builder, 5
        // merge, 6 parse, 7 nothing, 8 the parser.
        int action = BatchSwitchMap.BATCH_CASES[solver.CategoryUtil.decrement(method)];
        boolean done = false;
        switch (action) {
            case 1:
                return new Batch();
            case 2:
                return DEFAULT_INSTANCE;
            // Sets the a flag to false on both list objects and returns null; the parse case reads
            // this flag and, while it is false, swaps a list for z3.v_2.j(list) before adding.
            case 3:
                ((z3.c_2) this.events_).a = false;
                ((z3.c_2) this.blobs_).a = false;
                return null;
            case 4:
                return new BatchBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    // Merge: each scalar goes to the visitor with both values and whether each is
                    // nonzero, the header goes to visitor.b, both lists go to visitor.i, and the
                    // results are stored back in this message.
                    z3.u_2 visitor = (z3.u_2) arg0;
                    Batch other = (Batch) arg1;
                    long startTime = this.startTime_;
                    boolean hasStartTime = startTime != 0L;
                    long otherStartTime = other.startTime_;
                    this.startTime_ = visitor.h(startTime, otherStartTime, hasStartTime, otherStartTime != 0L);
                    long endTime = this.endTime_;
                    boolean hasEndTime = endTime != 0L;
                    long otherEndTime = other.endTime_;
                    this.endTime_ = visitor.h(endTime, otherEndTime, hasEndTime, otherEndTime != 0L);
                    this.header_ = (Header) visitor.b(this.header_, other.header_);
                    int count = this.count_;
                    boolean hasCount = count != 0;
                    int otherCount = other.count_;
                    this.count_ = visitor.n(count, otherCount, hasCount, otherCount != 0);
                    this.events_ = visitor.i(this.events_, other.events_);
                    this.blobs_ = visitor.i(this.blobs_, other.blobs_);
                    int flags = this.flags_;
                    boolean hasFlags = flags != 0;
                    int otherFlags = other.flags_;
                    this.flags_ = visitor.n(flags, otherFlags, hasFlags, otherFlags != 0);
                    return this;
                }
            case 6:
                {
                    z3.g_2 input = (z3.g_2) arg0;
                    z3.m_2 registry = (z3.m_2) arg1;
                    // Each tag is field number times 8 plus wire type: 10 is field 1
                    // length-delimited, 16 field 2 varint, 26 field 3, 32 field 4, 42 field 5, 64
                    // field 8 and 72 field 9.
                    while (!done) {
                        try {
                            int tag = input.m();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // When a header already exists, the newly parsed one is passed
                                    // to builder.d on a HeaderBuilder from the old header, and
                                    // header_ ends as builder.b(); with no prior header, the
                                    // parsed one is kept as is.
                                    Header header = this.header_;
                                    z3.o_2 builder;
                                    if (header != null) {
                                        builder = (HeaderBuilder) header.m();
                                    } else {
                                        builder = null;
                                    }
                                    Header parsed = this.header_ = (Header) input.d(Header.DEFAULT_INSTANCE.f(), registry);
                                    if (builder != null) {
                                        builder.d(parsed);
                                        this.header_ = (Header) builder.b();
                                    }
                                    continue;
                                }
                                if (tag == 16) {
                                    this.count_ = input.h();
                                    continue;
                                }
                                if (tag == 26) {
                                    // The add below goes to the replacement list whenever the flag
                                    // was false, never to the object whose flag was false.
                                    z3.x_2 events = this.events_;
                                    if (!((z3.c_2) events).a) {
                                        this.events_ = z3.v_2.j(events);
                                    }
                                    z3.x_2 target = this.events_;
                                    Event event = (Event) input.d(Event.DEFAULT_INSTANCE.f(), registry);
                                    ((z3.c_2) target).add(event);
                                    continue;
                                }
                                if (tag == 32) {
                                    this.startTime_ = input.i();
                                    continue;
                                }
                                if (tag == 42) {
                                    // Same flag check and swap as for events.
                                    z3.x_2 blobs = this.blobs_;
                                    if (!((z3.c_2) blobs).a) {
                                        this.blobs_ = z3.v_2.j(blobs);
                                    }
                                    z3.x_2 target = this.blobs_;
                                    z3.f_2 blob = input.c();
                                    ((z3.c_2) target).add(blob);
                                    continue;
                                }
                                if (tag == 64) {
                                    this.endTime_ = input.i();
                                    continue;
                                }
                                if (tag == 72) {
                                    this.flags_ = input.h();
                                    continue;
                                }
                                // An unrecognized tag goes to input.p; when it returns false the
                                // loop stops, as it does on tag 0.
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
                    // After parsing, control reaches the final return of DEFAULT_INSTANCE, not
                    // this message.
                    break;
                }
            case 7:
                break;
            case 8:
                // The unlocked test skips the lock once PARSER exists; the locked test keeps two
                // racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (Batch.class) {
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
