// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// Completable.fromCallable as the stream manager builds it (kind 2: the call's result is
// dropped), with peek adding a doOnComplete / doOnError step.
package app.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.Callable;

public final class TaskCompletable extends Completable {
    public final int kind;
    public final Callable task;

    public TaskCompletable(int kind, Callable task) {
        this.kind = kind;
        this.task = task;
    }

    public PeekCompletable peek(Object step) {
        return new PeekCompletable(this, step, null);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(task).subscribe(observer);
    }
}
