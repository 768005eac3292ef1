// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// a Completable step: an Action step runs on completion, a Consumer step sees the error, and a
// scheduler (when given) is where the source is subscribed.
package app.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class PeekCompletable extends Completable {
    public final CompletableSource source;
    public final Object step;
    public final Scheduler scheduler;

    public PeekCompletable(CompletableSource source, Object step, Scheduler scheduler) {
        this.source = source;
        this.step = step;
        this.scheduler = scheduler;
    }

    public PeekCompletable peek(Object next) {
        return new PeekCompletable(this, next, null);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable chain = Completable.wrap(source);
        if (step instanceof Action) {
            chain = chain.doOnComplete((Action) step);
        } else if (step instanceof Consumer) {
            chain = chain.doOnError((Consumer<? super Throwable>) step);
        }
        if (scheduler != null) {
            chain = chain.subscribeOn(scheduler);
        }
        chain.subscribe(observer);
    }
}
