// Stand-in for androidx.paging.Pager (Paging 3), which no registry here serves. Each generation
// loads every page of a new PagingSource (Refresh, then Append until no next key); an invalidated
// source starts the next generation. PagingRx.getFlowable emits the generations.
package androidx.paging;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class Pager<Key, Value> {
    final PagingConfig config;
    final Key initialKey;
    final Function0<? extends PagingSource<Key, Value>> pagingSourceFactory;

    public Pager(PagingConfig config, Key initialKey, Function0<? extends PagingSource<Key, Value>> pagingSourceFactory) {
        this.config = config;
        this.initialKey = initialKey;
        this.pagingSourceFactory = pagingSourceFactory;
    }

    public Pager(PagingConfig config, Function0<? extends PagingSource<Key, Value>> pagingSourceFactory) {
        this(config, null, pagingSourceFactory);
    }

    /** A new source from the factory (used by PagingRx). */
    public PagingSource<Key, Value> newPagingSource() {
        return pagingSourceFactory.invoke();
    }

    /** Loads one generation; a source invalidated while loading gives null. */
    public PagingData<Value> loadGeneration(PagingSource<Key, Value> source) {
        List<Value> items = new ArrayList<>();
        PagingSource.LoadResult<Key, Value> result = source.load(
                new PagingSource.LoadParams.Refresh<>(initialKey, config.initialLoadSize, false));
        // Unlike Paging's Pager, all pages load at once rather than on scroll, and an Error result
        // throws instead of becoming a load state.
        while (true) {
            if (result instanceof PagingSource.LoadResult.Error) {
                throw new IllegalStateException(((PagingSource.LoadResult.Error<Key, Value>) result).getThrowable());
            }
            if (!(result instanceof PagingSource.LoadResult.Page) || source.getInvalid()) {
                return null;
            }
            PagingSource.LoadResult.Page<Key, Value> page = (PagingSource.LoadResult.Page<Key, Value>) result;
            items.addAll(page.getData());
            if (page.getNextKey() == null) {
                return new PagingData<>(items, source);
            }
            result = source.load(new PagingSource.LoadParams.Append<>(page.getNextKey(), config.pageSize, false));
        }
    }
}
