// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Firebase in-app messaging's InAppMessage: its campaign metadata.)
package app.inapp;

public class DisplayedMessage {
    public final Metadata metadata = new Metadata();

    public static final class Metadata {
        public boolean testMessage;
    }
}
