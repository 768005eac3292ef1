// Stand-in for commons-math3's LocalizedFormats as the first commit names it (messages.MessageFormats).
package messages;

public final class MessageFormats {
    public static final org.apache.commons.math3.exception.util.LocalizedFormats INPUT_ARRAY =
            org.apache.commons.math3.exception.util.LocalizedFormats.INPUT_ARRAY;

    private MessageFormats() {
    }
}
