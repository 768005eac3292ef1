// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the worker (zzfo) check that work runs on its thread.
package measurement;

public final class ThreadGuard {
    public volatile Thread workerThread;

    public void checkThread() {
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
