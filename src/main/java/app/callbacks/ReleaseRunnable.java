/*
 * Removes a table observer from the Room database's invalidation tracker when run. SwitchCallback
 * wraps it in a Disposable, so disposing the table-change flow unregisters the observer.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import database.TableObserver;

import io.reactivex.rxjava3.functions.Action;

// Removes the table observer from the database's tracker.
public final class ReleaseRunnable implements Action {
    public final RoomDatabase database;
    public final InvalidationTracker.Observer observer;

    public ReleaseRunnable(RoomDatabase database, TableObserver observer) {
        this.database = database;
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.database.getInvalidationTracker().removeObserver(this.observer);

    }
}
