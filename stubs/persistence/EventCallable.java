// Stand-in for the transaction body of Firebase datatransport's SQLiteEventStore.loadBatch
// (internals held renamed in the first commit): kind 0 lists the store's events for a context.
package persistence;

import insets.CursorReader;
import transport.EventContext;

import java.util.ArrayList;
import java.util.List;

public class EventCallable implements CursorReader {
    public final InsetsPaddingListener store;
    public final EventContext context;
    public final int kind;

    public EventCallable(InsetsPaddingListener store, EventContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        List<EventRecord> found = new ArrayList<>();
        for (EventRecord record : store.events) {
            // Identity, not equality; the real store matches equal contexts.
            if (record.context == context) {
                found.add(record);
            }
        }
        return found;
    }
}
