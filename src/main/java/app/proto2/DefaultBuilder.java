/*
 * Constructs a builder over one of six default message instances, chosen by an integer case
 * number; codes 1 to 5 select fixed types and any other value falls back to Sample.
 */
package app.proto2;

import app.proto.Envelope;
import app.proto.Payload;

import i3.Counter;

import V3.Settings;

import x3.Metric;

import z3.o_2;

// Builder whose message type is picked by a case number.
public final class DefaultBuilder extends o_2 {

    public DefaultBuilder(int messageTypeCase) {
        // Example: 3 gives Counter.DEFAULT_INSTANCE, while 0 or 9 match no branch and give
        // Sample.DEFAULT_INSTANCE.
        super(
                messageTypeCase == 1
                        ? Envelope.DEFAULT_INSTANCE
                        : messageTypeCase == 2
                        ? Payload.DEFAULT_INSTANCE
                        : messageTypeCase == 3
                                ? Counter.DEFAULT_INSTANCE
                                : messageTypeCase == 4
                                        ? Metric.DEFAULT_INSTANCE
                                        : messageTypeCase == 5
                                                ? Settings.DEFAULT_INSTANCE
                                                : Sample.DEFAULT_INSTANCE);
    }

    /**
     * The second argument is ignored; 2 stays 2 and every other value becomes 1, so (5, x) builds
     * over Envelope.
     */
    public DefaultBuilder(int messageTypeCase, int unused) {
        this(messageTypeCase == 2 ? 2 : 1);
    }
}
