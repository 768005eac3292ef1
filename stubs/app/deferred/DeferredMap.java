// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.deferred;

public class DeferredMap extends app.deferredcore.Deferred {
    public final Object source;
    public final Object other;
    public final int kind;

    public DeferredMap(Object source, Object other, int kind) {
        this.source = source;
        this.other = other;
        this.kind = kind;
    }
}
