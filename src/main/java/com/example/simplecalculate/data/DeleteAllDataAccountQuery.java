package com.example.simplecalculate.data;

import database.Database;
import statement.SharedStatement;

/**
 * A reusable statement with no parameters that clears every DataAccount row.
 */
public final class DeleteAllDataAccountQuery extends SharedStatement {
    public DeleteAllDataAccountQuery(Database database) {
        super(database);
    }

    @Override
    public final String createSql() {
        // SQLite table names are case-insensitive, so this names the same DataAccount table.
        return "DELETE FROM  dataAccount";
    }
}
