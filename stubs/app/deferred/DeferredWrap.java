// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.deferred;

public class DeferredWrap extends app.deferredcore.Deferred {
    public final Object source;

    public DeferredWrap(Object source) {
        this.source = source;
    }
}
