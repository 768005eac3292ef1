/*
 * Combines an atomic integer counter with the queue-disposable contract, but offer always throws
 * UnsupportedOperationException.
 */
package app.rx;

import io.reactivex.rxjava3.operators.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounterQueue extends AtomicInteger implements QueueDisposable {
   @Override
   public final boolean offer(Object var1) {
      throw new UnsupportedOperationException("Should not be called");
   }
}
