/*
 * Base class for work posted to the main looper after a delay. schedule cancels any pending post,
 * records the wall-clock time and posts a DispatchTask built around this object. cancel removes
 * that post and zeroes the time. All instances share one main-thread handler, created on first use
 * from the first owner's context; subclasses implement runTask.
 */
package app.analytics;

import android.os.Handler;

import handlers.MainHandler;
import dispatch.DispatchTask;

public abstract class DelayedTask
{
    public static volatile MainHandler handler;
    public final AnalyticsHost owner;
    public final DispatchTask postedRunnable;
    public volatile long lastScheduledTime;

    public abstract void runTask();

    public DelayedTask(AnalyticsHost component)
    {
        java.util.Objects.requireNonNull(component);
        owner = component;
        postedRunnable = new DispatchTask(this, 14, component);
    }

    public final void cancel()
    {
        lastScheduledTime = 0L;
        getHandler().removeCallbacks(postedRunnable);
    }

    public final Handler getHandler()
    {
        // Double-checked locking: the volatile field lets callers skip the lock once the handler
        // exists.
        if (DelayedTask.handler != null)
        {
            return DelayedTask.handler;
        }

        synchronized (DelayedTask.class)
        {
            if (DelayedTask.handler == null)
            {
                DelayedTask.handler = new MainHandler(owner.getContext().getMainLooper());
            }

            return DelayedTask.handler;
        }
    }

    public final void schedule(long millis)
    {
        cancel();

        // A negative delay only cancels; a delay of zero posts for the next pass of the main loop.
        if (millis >= 0L)
        {
            ((util.Clock)owner.getClock()).getClass();
            lastScheduledTime = System.currentTimeMillis();
            // postDelayed returns false when the looper is exiting; the failure is logged and
            // lastScheduledTime stays set.
            if (!getHandler().postDelayed(postedRunnable, millis))
            {
                owner.getLogger().error.logArg(millis, "Failed to schedule delayed post. time");
            }
        }
    }
}
