// Stand-in for Firebase datatransport's SQLiteEventStore (internals held renamed in the first
// commit): the stored events, read inside a transaction.
package persistence;

import insets.CursorReader;

import java.util.ArrayList;
import java.util.List;

public class InsetsPaddingListener {
    public final List<EventRecord> events = new ArrayList<>();

    public synchronized Object runInTransaction(CursorReader work) {
        return work.apply(this);
    }
}
