/*
 * Subscribes to a Completable and stores the upstream disposable in itself as an AtomicReference,
 * so dispose can cancel it. Either terminal event swaps in the DISPOSED marker. An error is also
 * forwarded to RxJavaPlugins wrapped in OnErrorNotImplementedException.
 */
package app.rx;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultObserver extends AtomicReference implements CompletableObserver, Disposable {
   @Override
   public final void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public final boolean isDisposed() {
      return this.get() == DisposableHelper.DISPOSED;
   }

   @Override
   public final void onComplete() {
      // Overwrites the stored upstream with the DISPOSED marker without disposing it, so
      // isDisposed reports true afterward.
      this.lazySet(DisposableHelper.DISPOSED);
   }

   @Override
   public final void onError(Throwable var1) {
      this.lazySet(DisposableHelper.DISPOSED);
      RxJavaPlugins.onError(new OnErrorNotImplementedException(var1));
   }

   @Override
   public final void onSubscribe(Disposable var1) {
      DisposableHelper.set(this, var1);
   }
}
