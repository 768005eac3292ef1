// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: the scheduler's critical sections (kind 16: persist the event and schedule an upload for its target).
package tasks;

import events.TransportEvent;
import events.TransportTarget;
import scheduling.EventScheduler;

public final class MultiTask {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;
    public final int kind;

    public MultiTask(EventScheduler scheduler, TransportTarget target, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    public Object execute() {
        if (kind == 16) {
            scheduler.persisted.add(event);
            scheduler.scheduled.add(target);
        }
        return null;
    }
}
