// Stand-in for the RxJava doOnNext/doOnError operator that the first commit holds renamed (merged
// into app.rx.SwitchObserver's cases): it holds the consumer those cases call.
package app.rx.operators;

import io.reactivex.rxjava3.functions.Consumer;

public class ConsumerHolder {
    public final Consumer consumer;

    public ConsumerHolder(Consumer consumer) {
        this.consumer = consumer;
    }
}
