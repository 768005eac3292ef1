// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.messaging;

public class DefaultFilter {
    public static final DefaultFilter instance = new DefaultFilter();
}
