/*
 * Sits between an upstream source and a downstream observer and hands itself downstream as the
 * disposable. It forwards clear and isEmpty to the upstream's queue and dispose to the upstream
 * subscription. The done flag lets only the first terminal event reach downstream, and any error
 * that arrives later goes to the global RxJavaPlugins handler.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class BasicFuseableObserver implements Observer, QueueDisposable {
   public final Observer downstream;
   public boolean done;
   /**
    * This is set only when the upstream disposable also implements QueueDisposable; otherwise it
    * stays null, so clear and isEmpty need a queue-capable upstream.
    */
   public QueueDisposable queue;
   public int sourceMode;
   public Disposable upstream;

   public BasicFuseableObserver(Observer var1) {
      this.downstream = var1;
   }

   @Override
   public final void clear() {
      this.queue.clear();
   }

   @Override
   public final void dispose() {
      this.upstream.dispose();
   }

   @Override
   public final boolean isEmpty() {
      return this.queue.isEmpty();
   }

   @Override
   public final boolean offer(Object var1) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public final void onError(Throwable var1) {
      if (this.done) {
         RxJavaPlugins.onError(var1);
      } else {
         this.done = true;
         this.downstream.onError(var1);
      }

   }

   @Override
   public final void onSubscribe(Disposable var1) {
      // validate rejects a null or second subscription instead of replacing the first, so
      // downstream sees onSubscribe at most once.
      if (DisposableHelper.validate(this.upstream, var1)) {
         this.upstream = var1;
         if (var1 instanceof QueueDisposable) {
            this.queue = (QueueDisposable)var1;
         }

         this.downstream.onSubscribe(this);
      }

   }
}
