// Stand-in for Firebase datatransport's PersistedEvent (internals held renamed in the first
// commit): a stored event with its row id.
package persistence;

import transport.EventContext;
import transport.EventData;

public class EventRecord {
    public final long id;
    public final EventContext context;
    public final EventData event;

    public EventRecord(long id, EventContext context, EventData event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
