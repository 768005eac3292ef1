// Stand-in for Firebase datatransport's Uploader as the batch read sees it (internals held
// renamed in the first commit): the event store it reads from.
package scheduling;

import persistence.InsetsPaddingListener;

public class EventGroup {
    public final InsetsPaddingListener store;

    public EventGroup(InsetsPaddingListener store) {
        this.store = store;
    }
}
