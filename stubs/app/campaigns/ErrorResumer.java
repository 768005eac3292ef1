// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the onErrorResumeNext step that turns an error into completion.
package app.campaigns;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

public final class ErrorResumer implements Function<Throwable, CompletableSource> {
    public static final ErrorResumer INSTANCE = new ErrorResumer();

    @Override
    public CompletableSource apply(Throwable error) {
        return Completable.complete();
    }
}
