// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
// A deferred value (Maybe); of(v) holds a value.
package app.deferredcore;

public class Deferred {
    /**
     * Null is kept here; RxJava's Maybe.just throws on null.
     */
    public static app.deferred.DeferredValue of(Object value) {
        return new app.deferred.DeferredValue(value);
    }
}
