// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package triggers;

public class TriggerCondition {
    public Object getEventType() {
        return null;
    }
    public Object getEvent() {
        return null;
    }
}
