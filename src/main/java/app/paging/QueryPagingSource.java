package app.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import db.paging.PagingHelper;

/**
 * Room's limit/offset paging source over one query: each load counts the query's rows and reads
 * one page of them with LIMIT and OFFSET; a change to any of the tables invalidates the source.
 */
public abstract class QueryPagingSource extends PagingSource<Integer, Object> {
    public final RoomSQLiteQuery sourceQuery;
    public final RoomDatabase db;
    public final InvalidationTracker.Observer observer;
    public final AtomicBoolean registered = new AtomicBoolean(false);

    public QueryPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        // A change to any of the tables invalidates this source, and Paging then asks for a new
        // one.
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
                invalidate();
            }
        };
    }

    /** Maps the rows of one page. */
    public abstract List convertCursor(Cursor cursor);

    @Override
    public LoadResult<Integer, Object> load(LoadParams<Integer> params) {
        // compareAndSet registers the observer exactly once, even when loads run at the same time.
        if (registered.compareAndSet(false, true)) {
            // Weak, so the tracker does not keep this source alive after Paging drops it.
            db.getInvalidationTracker().addWeakObserver(observer);
        }
        // The tracker may hold changes made before this source existed: it reports them now,
        // before the count, so this source is invalidated rather than showing stale rows.
        db.getInvalidationTracker().refreshVersionsSync();
        if (getInvalid()) {
            return new LoadResult.Invalid<>();
        }
        int itemCount = countItems();
        return PagingHelper.loadPage(params, sourceQuery, db, itemCount, cursor -> convertCursor((Cursor) cursor));
    }

    private int countItems() {
        // The count wraps the query: SELECT * FROM bill WHERE y=? becomes SELECT COUNT(*) FROM (
        // SELECT * FROM bill WHERE y=? ), and takes the same arguments, so the placeholders still
        // line up.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
        countQuery.copyArgumentsFrom(sourceQuery);
        Cursor cursor = db.query(countQuery);
        try {
            // An empty cursor counts as 0 rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // Released in finally, so the pooled query goes back even when reading throws.
            countQuery.release();
        }
    }
}
