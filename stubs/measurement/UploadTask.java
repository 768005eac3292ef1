// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: an upload component (zzaa) of the action queue.
package measurement;

public class UploadTask {
    public final ActionQueue queue;
    public boolean initialized;

    public UploadTask(ActionQueue queue) {
        this.queue = queue;
    }

    public void initialize() {
        initialized = true;
        queue.initializedComponents++;
    }
}
