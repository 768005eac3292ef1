package app.history;

/**
 * Holds one InAppMessageDisplay, and the reference cannot change after construction.
 */
public final class HistoryDaoHolder {
    public final InAppMessageDisplay database;

    public HistoryDaoHolder(InAppMessageDisplay database) {
        this.database = database;
    }
}
