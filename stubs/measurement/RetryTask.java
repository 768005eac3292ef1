// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the retry component (zzkd) of the action queue.
package measurement;

public final class RetryTask extends UploadTask {
    public RetryTask(ActionQueue queue) {
        super(queue);
    }
}
