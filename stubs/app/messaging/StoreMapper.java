// Stand-in for Firebase in-app messaging internals (RxJava 2 Maybe/Flowable operators and the
// campaign store, held renamed in the first commit; no registry serves them): called members only.
package app.messaging;

public class StoreMapper {
    public final CampaignStore store;
    public final app.inapp.TimeSource clock;

    public StoreMapper(CampaignStore store, app.inapp.TimeSource clock) {
        this.store = store;
        this.clock = clock;
    }
}
