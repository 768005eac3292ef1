package app.rx;

import app.rx.core.CompletableObserver;
import app.rx.disposables.Disposable;
import app.rx.exceptions.OnErrorNotImplementedException;
import app.rx.internal.DisposableHelper;
import app.rx.plugins.ErrorHandler;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultObserver extends AtomicReference implements CompletableObserver, Disposable {
   @Override
   public final void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public final void onComplete() {
      this.lazySet(DisposableHelper.DISPOSED);
   }

   @Override
   public final void onError(Throwable var1) {
      this.lazySet(DisposableHelper.DISPOSED);
      ErrorHandler.reportUndeliverable(new OnErrorNotImplementedException(var1));
   }

   @Override
   public final void onSubscribe(Disposable var1) {
      DisposableHelper.set(this, var1);
   }
}
