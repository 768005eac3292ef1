// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.messaging;

public class CampaignStore {
    public app.deferred.DeferredSource load() {
        return new app.deferred.DeferredSource();
    }
}
