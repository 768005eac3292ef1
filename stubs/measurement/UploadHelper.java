// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the upload helper (zzkn) of the action queue.
package measurement;

public final class UploadHelper {
    public final ActionQueue queue;

    public UploadHelper(ActionQueue queue) {
        this.queue = queue;
    }
}
