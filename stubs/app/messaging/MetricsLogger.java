// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Firebase in-app messaging's MetricsLoggerClient: the dismiss and render-error code maps, the
// engagement transport and the analytics listeners.)
package app.messaging;

import java.util.HashMap;
import java.util.Map;

import app.builders.EventBuilder;
import app.inapp.DisplayedMessage;

public class MetricsLogger {
    public static final Map dismissCodes = new HashMap();
    public static final Map renderErrorCodes = new HashMap();
    public final Transport transport = new Transport();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public EventBuilder newEventBuilder(DisplayedMessage message) {
        return new EventBuilder();
    }

    public void logEvent(DisplayedMessage message, String name, boolean impression) {
    }

    /** The engagement-metrics transport; this stand-in sends nothing. */
    public static final class Transport {
        public void send(byte[] bytes) {
        }
    }

    /** The registered display listeners. */
    public static final class ListenerRegistry {
        public final Map listeners = new HashMap();
    }
}
