package app.history;

import dao.FavoriteHistoryDao;

/**
 * Holds one FavoriteHistoryDao, and the reference cannot change after construction.
 */
public final class HistoryDaoHolder {
    public final FavoriteHistoryDao dao;

    public HistoryDaoHolder(FavoriteHistoryDao dao) {
        this.dao = dao;
    }
}
