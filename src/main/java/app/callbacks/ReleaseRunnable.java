package app.callbacks;

import database.ChangeObserver;
import database.Database;
import database.TableObserver;

import functions.RunAction;

// Removes the table observer from the database's tracker.
public final class ReleaseRunnable implements RunAction {
    public final Database database;
    public final ChangeObserver observer;

    public ReleaseRunnable(Database database, TableObserver observer) {
        this.database = database;
        this.observer = observer;
    }

    @Override
    public final void run() {
        // Called when the subscription's handle is disposed; after that this observer no longer
        // hears table changes.
        this.database.tracker.removeObserver(this.observer);
    }
}
