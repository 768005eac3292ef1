// Stand-in for Guava's AbstractFuture as gRPC's shaded copy holds it renamed (its internals
// ATOMIC_HELPER, NULL_VALUE and complete are not public API): a future completed once by
// compare-and-set; onCancelled is the interruptTask hook.
package concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Unlike Guava's AbstractFuture, this has no set method for a normal result and no addListener, so
 * only failure or cancellation completes it here.
 */
public abstract class ToggleListener implements Future {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    volatile Object value;

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private static final class Cancelled {
    }

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<ToggleListener, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(ToggleListener.class, Object.class, "value");

        public boolean casValue(ToggleListener future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** Wakes every waiter once a value is in place. */
    public static void complete(ToggleListener future) {
        // Unlike Guava's complete, this only wakes threads waiting on the monitor: no listeners
        // run and afterDone is never called.
        synchronized (future) {
            future.notifyAll();
        }
    }

    /** interruptTask: called when cancelled with mayInterruptIfRunning. */
    public void onCancelled() {
    }

    public boolean setException(Throwable throwable) {
        // There is no null check here, unlike Guava's setException, which rejects a null
        // throwable.
        if (ATOMIC_HELPER.casValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (ATOMIC_HELPER.casValue(this, null, new Cancelled())) {
            if (mayInterruptIfRunning) {
                onCancelled();
            }
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    private Object report(Object v) throws ExecutionException {
        if (v instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL_VALUE ? null : v;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }
}
