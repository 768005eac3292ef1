package com.example.simplecalculate.data;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the ledger database once per process and hands out its DAO.
 */
public final class AccountRepository {
    public final AccountDao accountDao;
    /** The same DAO as accountDao (both names are in use). */
    public final AccountDao dao;

    public AccountRepository(Context context) {
        // Double-checked locking on the class. The volatile field makes the built database visible
        // to other threads, so one Room instance opens the file.
        if (DataAccountDatabase.instance == null) {
            synchronized (DataAccountDatabase.class) {
                if (DataAccountDatabase.instance == null) {
                    // The application context is kept, so the database holds no activity.
                    DataAccountDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                            DataAccountDatabase.class, "account_database.db").build();
                }
            }
        }
        accountDao = DataAccountDatabase.instance.accountDao();
        dao = accountDao;
    }
}
