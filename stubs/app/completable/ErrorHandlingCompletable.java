// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// Completable.onErrorResumeNext (kind 1): an error is replaced by the resumer's Completable.
package app.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

public final class ErrorHandlingCompletable extends Completable {
    public final CompletableSource source;
    public final int kind;
    public final Function<? super Throwable, ? extends CompletableSource> resumer;

    public ErrorHandlingCompletable(CompletableSource source, int kind, Function<? super Throwable, ? extends CompletableSource> resumer) {
        this.source = source;
        this.kind = kind;
        this.resumer = resumer;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).onErrorResumeNext(resumer).subscribe(observer);
    }
}
