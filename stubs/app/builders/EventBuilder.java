// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (the protobuf-lite builder of an engagement event.)
package app.builders;

public class EventBuilder {
    public Object instance = new app.events.EngagementEvent();

    /**
     * Empty; protobuf-lite copies an already built message here.
     */
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
