// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.flow;

public class FlowStep extends app.deferredcore.Deferred {
    public final Object source;
    public final Object function;
    public final int kind;

    public FlowStep(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }
}
