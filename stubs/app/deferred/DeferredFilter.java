// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.deferred;

public class DeferredFilter extends app.deferredcore.Deferred {
    public final Object source;
    public final Object filter;

    public DeferredFilter(Object source, Object filter) {
        this.source = source;
        this.filter = filter;
    }
}
