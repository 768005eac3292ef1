// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// Play services TaskCompletionSource (setResult keeps the first result).
package app.task2;

public final class PendingResult {
    public Object result;
    public boolean complete;

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
    }
}
