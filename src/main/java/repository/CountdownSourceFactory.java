package repository;

import app.datestore.DateDaoHolder;
import androidx.paging.PagingSource;
import kotlin.jvm.functions.Function0;

/**
 * Gives the pager a new source of the dated entries each time it asks.
 */
public final class CountdownSourceFactory implements Function0<PagingSource> {
    public final DateDaoHolder repository;

    public CountdownSourceFactory(DateDaoHolder repository) {
        this.repository = repository;
    }

    @Override
    public PagingSource invoke() {
        // A new source on each call: an invalidated PagingSource cannot be reused, so the pager
        // asks for another.
        return repository.dao.getDateList();
    }
}
