// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package transportscheduling;

public class EventScheduler extends tracking.WorkScheduler {
    public java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
}
