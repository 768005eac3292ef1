/*
 * The meaning of state depends on kind: an AtomicReference for kind 0 and a ConsumerHolder for the
 * others. Kind 0 forwards items and errors but keeps the subscription in that reference instead of
 * passing it downstream. Kind 1 passes everything through and runs the consumer before each error.
 * Other kinds remember upstream and keep a done flag, so a failing item consumer can end the
 * stream.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.rx.operators.ConsumerHolder;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

// kind 0 stores the subscription in an AtomicReference, kind 1 runs a consumer on errors,
// any other kind runs it on items before passing them on.
public final class SwitchObserver implements Observer {
   public final Observer downstream;
   public final Object state;
   public final int kind;
   private Disposable upstream;
   /**
    * Only the default kind sets this, on an error or a throwing item consumer; after that, items
    * are dropped and completion is suppressed.
    */
   private boolean done;

   public SwitchObserver(Object var1, Observer var2, int var3) {
      this.kind = var3;
      this.state = var1;
      this.downstream = var2;
   }

   @Override
   public final void onError(Throwable throwable) {
      switch(this.kind) {
      case 0:
         this.downstream.onError(throwable);
         break;
      case 1:
         try {
            Object var2 = ((ConsumerHolder)this.state).consumer;
            ((Consumer)var2).accept(throwable);
         } catch (Throwable var4) {
            Exceptions.throwIfFatal(var4);
            // If the error consumer itself throws, downstream gets both throwables combined, and
            // the original error is not sent on its own.
            CompositeException var3 = new CompositeException(throwable, var4);
            this.downstream.onError(var3);
            return;
         }

         this.downstream.onError(throwable);
         break;
      default:
         if (this.done) {
            RxJavaPlugins.onError(throwable);
            return;
         }
         this.done = true;
         this.downstream.onError(throwable);
      }

   }

   @Override
   public final void onComplete() {
      // The done check applies to every kind, but only the default kind ever sets done, so kinds 0
      // and 1 always forward completion.
      if (this.done) {
         return;
      }
      this.downstream.onComplete();
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      switch(this.kind) {
      case 0:
         // setOnce lets only the first subscription in, and a later one is disposed and reported;
         // the downstream never receives onSubscribe in this kind.
         DisposableHelper.setOnce((AtomicReference)this.state, disposable);
         break;
      case 1:
         this.downstream.onSubscribe(disposable);
         break;
      default:
         this.upstream = disposable;
         this.downstream.onSubscribe(disposable);
      }

   }

   @Override
   public final void onNext(Object var1) {
      switch(this.kind) {
      case 0:
         this.downstream.onNext(var1);
         break;
      case 1:
         this.downstream.onNext(var1);
         break;
      default:
         if (this.done) {
            return;
         }
         try {
            Object var2 = ((ConsumerHolder)this.state).consumer;
            ((Consumer)var2).accept(var1);
         } catch (Throwable var3) {
            Exceptions.throwIfFatal(var3);
            // Marking done and disposing upstream before signalling the error stops later items or
            // a later completion from reaching downstream.
            this.done = true;
            this.upstream.dispose();
            this.downstream.onError(var3);
            return;
         }

         this.downstream.onNext(var1);
      }

   }
}
