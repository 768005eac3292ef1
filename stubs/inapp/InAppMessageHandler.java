// Stand-in for Firebase In-App Messaging's MetricsLoggerClient (internals held renamed in the
// first commit): builds engagement events, hands their bytes to the engagement logger and keeps
// the analytics events it is told; the app registers no listeners.
package inapp;

import campaign.InAppMessage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InAppMessageHandler {
    public interface EngagementLogger {
        void logEvent(byte[] bytes);
    }

    public static final class Event {
        public final int type;

        public Event(int type) {
            this.type = type;
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(type);
            return out.toByteArray();
        }
    }

    public static final class Listeners {
        public final Map<Object, Object> map = new LinkedHashMap<>();
    }

    public EngagementLogger engagementLogger;
    public final Listeners listeners = new Listeners();
    public final List<String> analyticsEvents = new ArrayList<>();

    public Event createEvent(InAppMessage message, int type) {
        // Ignores the message; the real client fills the event from its campaign data.
        return new Event(type);
    }

    public void logAnalyticsEvent(InAppMessage message, String name, boolean interaction) {
        analyticsEvents.add(name);
    }
}
