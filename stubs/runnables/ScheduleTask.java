// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package runnables;

import transport.DeliveryContext;
import transportscheduling.EventScheduler;
import transport.RecordedEvent;

public class ScheduleTask implements Runnable {
    @Override
    public void run() {
    }

    public ScheduleTask(EventScheduler a0, DeliveryContext a1, RecordedEvent a2, int a3) {
    }
}
