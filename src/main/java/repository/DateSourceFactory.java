package repository;

import app.datestore.DateDaoHolder;
import androidx.paging.PagingSource;
import kotlin.jvm.functions.Function0;

/**
 * Gives the pager a new source of the built-in countdowns each time it asks.
 */
public final class DateSourceFactory implements Function0<PagingSource> {
    public final DateDaoHolder repository;

    public DateSourceFactory(DateDaoHolder repository) {
        this.repository = repository;
    }

    @Override
    public PagingSource invoke() {
        // The pager calls this again after every invalidation and needs a fresh source each time.
        return repository.dao.getCountdownList();
    }
}
