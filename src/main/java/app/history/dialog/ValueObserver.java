package app.history.dialog;

import io.reactivex.rxjava3.disposables.Disposable;

/** Receives one background result on the main thread (the favourites check of HistoryFragment). */
public interface ValueObserver {
    void onSubscribe(Disposable handle);

    /**
     * Called once per result; value arrives as a plain Object, so the receiver casts it to the
     * type it expects.
     */
    void onNext(Object value);

    void onError(Throwable error);
}
