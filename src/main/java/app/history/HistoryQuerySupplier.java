package app.history;

import persistence.Database;
import persistence.PooledQuery;

import datedb.DateDataCursorMapper;

import app.function.NullaryFunction;

import queries.QueryFactory;

import java.util.TreeMap;

/**
 * Supplies a mapper over every favorite row, with the highest id first.
 */
public final class HistoryQuerySupplier implements NullaryFunction {

    public final InAppMessageDisplay owner;

    public HistoryQuerySupplier(InAppMessageDisplay owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        InAppMessageDisplay database = this.owner;
        // This throws NullPointerException early if owner is null.
        database.getClass();
        String sqlQuery = "SELECT * FROM favorite_history_data ORDER BY id DESC";
        // The query has no placeholders, so the argument count is zero.
        int argumentCount = 0;
        TreeMap registry = PooledQuery.queryPool;
        PooledQuery statement = QueryFactory.acquire(argumentCount, sqlQuery);

        // owner.binding must hold the Database.
        return new DateDataCursorMapper(
                database,
                statement,
                (Database) database.binding,
                new String[]{"favorite_history_data"},
                2
        );
    }
}
