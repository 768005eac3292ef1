// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.task;

public class EventRecordBuilder {
    public EventRecordBuilder(int a0) {
    }
    public Object metadata;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object transportName;
    public Object payload;
    public Object code;
    public transport.RecordedEvent build() {
        return new transport.RecordedEvent();
    }
}
