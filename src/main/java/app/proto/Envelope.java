/*
 * Holds a version number (field 1) and an optional Body2 message (field 3) and converts them to
 * and from a tagged binary form. parseFrom reads a whole stream through z3.v_2.k with the shared
 * default as the template, then calls d(1, TRUE, null) and throws z_2 when that returns null. a()
 * caches the encoded size in c, and c() writes the same two fields under the same conditions. d()
 * dispatches on an operation number through EnvelopeSwitchMap.ENVELOPE_CASES.
 */
package app.proto;

import app.proto2.DefaultBuilder;

import com.google.android.gms.internal.measurement.W0_2;

import java.io.IOException;
import java.io.InputStream;

import z3.z_2;

public final class Envelope extends z3.v_2 {
    /**
     * Created on first request by case 8; volatile so the double-checked lock hands other threads
     * a complete parser.
     */
    public static volatile z3.p_2 PARSER;
    public static final Envelope DEFAULT_INSTANCE = new Envelope();
    public Body2 body_;
    public long version_;

    static {
        DEFAULT_INSTANCE.h();
    }

    public static Envelope parseFrom(InputStream inputStream) throws z_2 {
        z3.v_2 message = z3.v_2.k(DEFAULT_INSTANCE, new z3.g_2(inputStream), z3.m_2.a());
        // reject a message that is not fully initialized
        if (message.d(1, Boolean.TRUE, null) == null) {
            // Only the message of the W0_2 built here is carried into the thrown z_2.
            Throwable error = new W0_2(2);
            throw new z_2(error.getMessage());
        }
        return (Envelope) message;
    }

    @Override
    public final int a() {
        int size = this.c;
        if (size != -1) {
            return size;
        }
        // Field 1 is left out when version is 0, so an Envelope with version 0 and no body has
        // size 0.
        long version = this.version_;
        int total;
        if (version != 0L) {
            total = z3.k_2.i(1, version);
        } else {
            total = 0;
        }
        // Body size comes from z3.k_2.j(3, body), the same call Batch uses for each event.
        Body2 body = this.body_;
        if (body != null) {
            total += z3.k_2.j(3, body == null ? Body2.DEFAULT_INSTANCE : body);
        }
        this.c = total;
        return total;
    }

    @Override
    public final void c(z3.k_2 output) throws IOException {
        // Writes field 1 before field 3, the order a() counted; field 2 is never written, and an
        // incoming field 2 goes to input.p during parsing.
        long version = this.version_;
        if (version != 0L) {
            output.I(1, version);
        }
        Body2 body = this.body_;
        if (body != null) {
            output.C(3, body == null ? Body2.DEFAULT_INSTANCE : body);
        }
    }

    @Override
    public final Object d(int method, Object arg0, Object arg1) {
        // Case 3 returns null without touching any field; case 4 returns a DefaultBuilder built
        // from the numbers 1 and 0 rather than from DEFAULT_INSTANCE.
        int action = EnvelopeSwitchMap.ENVELOPE_CASES[solver.CategoryUtil.decrement(method)];
        boolean done = false;
        switch (action) {
            case 1:
                return new Envelope();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new DefaultBuilder(1, 0);
            case 5:
                {
                    // Merge: the version goes to visitor.h with both values and their nonzero
                    // flags, and the body goes to visitor.b.
                    z3.u_2 visitor = (z3.u_2) arg0;
                    Envelope other = (Envelope) arg1;
                    long version = this.version_;
                    boolean hasVersion = version != 0L;
                    long otherVersion = other.version_;
                    this.version_ = visitor.h(version, otherVersion, hasVersion, otherVersion != 0L);
                    this.body_ = (Body2) visitor.b(this.body_, other.body_);
                    return this;
                }
            case 6:
                {
                    z3.g_2 input = (z3.g_2) arg0;
                    z3.m_2 registry = (z3.m_2) arg1;
                    // Tag 8 is field 1 as a varint and tag 26 is field 3 length-delimited (field
                    // times 8 plus wire type); tag 0 or a false input.p ends the loop.
                    while (!done) {
                        try {
                            int tag = input.m();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.version_ = input.i();
                                    continue;
                                }
                                if (tag == 26) {
                                    // With a body already present, the new one passes through a
                                    // Body2Builder from body.m() and body_ becomes builder.b();
                                    // otherwise the parsed body is kept as is.
                                    Body2 body = this.body_;
                                    z3.o_2 builder;
                                    if (body != null) {
                                        builder = (Body2Builder) body.m();
                                    } else {
                                        builder = null;
                                    }
                                    Body2 parsed = this.body_ = (Body2) input.d(Body2.DEFAULT_INSTANCE.f(), registry);
                                    if (builder != null) {
                                        builder.d(parsed);
                                        this.body_ = (Body2) builder.b();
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
                    // Control reaches the final return of DEFAULT_INSTANCE.
                    break;
                }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Envelope.class) {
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
