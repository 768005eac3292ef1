// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the Maybe that runs a display step on a scheduler (RxJava 3 Maybe), then completes.
package app.maybe;

import app.inappmessage.MessageDisplayTask;
import app.messagesource.MessageSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MaybeTask extends Maybe<Object> {
    public final MessageSource source;
    public final MessageDisplayTask task;
    public final Scheduler scheduler;

    public MaybeTask(MessageSource source, MessageDisplayTask task, Scheduler scheduler) {
        this.source = source;
        this.task = task;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        observer.onSubscribe(Disposable.empty());
        scheduler.scheduleDirect(() -> {
            try {
                task.run();
            } catch (Throwable e) {
                observer.onError(e);
                return;
            }
            observer.onComplete();
        });
    }
}
