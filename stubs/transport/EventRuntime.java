// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package transport;

import tracking.WorkScheduler;

public class EventRuntime extends EventSink {
    public Object eventClock;
    public Object uptimeClock;
    public WorkScheduler scheduler;
}
