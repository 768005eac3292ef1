// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// calls (no registry serves them), called members only: a call on the measurement service (kind 7: get the app instance id into the reference and wake the waiter).
package calls;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceCall implements Runnable {
    public final int kind;
    public final Object tracker;
    public final AtomicReference reference;
    public final Object metadata;

    public ServiceCall(int kind, Object tracker, AtomicReference reference, Object metadata) {
        this.kind = kind;
        this.tracker = tracker;
        this.reference = reference;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        // Only wakes the waiters; nothing is put into the reference.
        synchronized (reference) {
            reference.notifyAll();
        }
    }
}
