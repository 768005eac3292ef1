/*
 * Executor that only queues tasks. They run in submission order on whichever thread calls
 * drainQueue.
 */
package app.rpc;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public final void drainQueue() throws InterruptedException {
        LinkedBlockingQueue linkedBlockingQueue = this.queue;
        // take blocks until at least one task exists. After that, poll goes on without waiting
        // until the queue is empty, so tasks queued during the drain run in the same call.
        for (Runnable runnable = (Runnable) linkedBlockingQueue.take(); runnable != null; runnable = (Runnable) linkedBlockingQueue.poll()) {
            try {
                runnable.run();
            } catch (Throwable th) {
                Level level = Level.WARNING;
                logger.log(level, "Runnable threw exception", th);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.queue.add(runnable);
    }
}
