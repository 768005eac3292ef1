package app.rx;

import app.rx.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounterQueue extends AtomicInteger implements QueueDisposable {
   @Override
   public final boolean offer(Object var1) {
      throw new UnsupportedOperationException("Should not be called");
   }
}
