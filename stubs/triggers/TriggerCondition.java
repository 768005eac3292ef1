// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package triggers;

public class TriggerCondition {
    public Object getEventType() {
        return null;
    }
    public Event getEvent() {
        return event;
    }

    public Event event;

    /** The trigger's analytics event: its name. */
    public static class Event {
        public String name = "";
    }
}
