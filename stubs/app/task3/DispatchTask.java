// Stand-in for the measurement library's merged runnable that the first commit names as
// app.task3.DispatchTask but does not hold; case 14 (the only one used) runs a DelayedTask that is
// still pending.
package app.task3;

import app.analytics.DelayedTask;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object owner;

    public DispatchTask(Object target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                DelayedTask task = (DelayedTask) target;
                boolean pending = task.lastScheduledTime != 0L;
                task.lastScheduledTime = 0L;
                if (pending) {
                    task.runTask();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
