package app.datestore;

import datedb.DateDataDao;

/**
 * The date screens' repository: it holds the date_data DAO.
 */
public final class DateDaoHolder {
    /**
     * Set once in the constructor, and null is kept as given.
     */
    public final DateDataDao dao;

    public DateDaoHolder(DateDataDao dao) {
        this.dao = dao;
    }
}
