// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the finished-job step (its job service callback).
package jobs;

public final class JobCompletion {
    public Object callback;

    public JobCompletion(Object callback) {
        this.callback = callback;
    }
}
