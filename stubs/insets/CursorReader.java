// Stand-in for Firebase datatransport's SQLiteEventStore.Function (held renamed in the first
// commit; no registry serves these internals): reads a result out of a cursor or database.
package insets;

public interface CursorReader {
    Object apply(Object o);
}
