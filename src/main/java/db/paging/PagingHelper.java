/*
 * Loads one page of a Room query for the paging library. It wraps the query's SQL in LIMIT and
 * OFFSET, binds the original arguments and hands the cursor to loader, which must return a List.
 * The key is a row offset.
 */
package db.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;


public abstract class PagingHelper {

	public static final PagingSource.LoadResult.Invalid pagerFactory = new PagingSource.LoadResult.Invalid();

	public static PagingSource.LoadResult.Page loadPage(PagingSource.LoadParams params, RoomSQLiteQuery sourceQuery, RoomDatabase db, int totalCount, Function1 loader) {
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(sourceQuery, "sourceQuery");
		Intrinsics.checkNotNullParameter(db, "db");
		Integer position = (Integer) params.getKey();
		int offset = position != null ? position : 0;
		int limit = params.getLoadSize();
		// a prepend near the start only loads the rows before the current key
		if (params instanceof PagingSource.LoadParams.Prepend && offset < limit) {
			limit = offset;
		}
		if (params instanceof PagingSource.LoadParams.Prepend) {
            // Prepend with key 10 and load size 20 reads 10 rows from offset 0.
            offset = offset < limit ? 0 : offset - limit;
		} else if (!(params instanceof PagingSource.LoadParams.Append)) {
			if (!(params instanceof PagingSource.LoadParams.Refresh)) throw new NoWhenBranchMatchedException();
			// Refresh with key 50, limit 20 and 40 rows is pulled back to offset 20.
			offset = offset >= totalCount ? Math.max(0, totalCount - limit) : offset;
		}
		String sql = "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT " + limit + " OFFSET " + offset;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, sourceQuery.getArgCount());
		query.copyArgumentsFrom(sourceQuery);
		Cursor cursor = db.query(query, null);

		List items;
		try {
			items = (List) loader.invoke(cursor);
		} finally {
			cursor.close();
			query.release();
		}

		int localNextOffset = items.size() + offset;
		// For example, 20 rows at offset 20 out of 100 give next key 40 and 60 items after; a
		// short page has no next key.
		Integer nextKey = !items.isEmpty() && items.size() >= limit && localNextOffset < totalCount ? localNextOffset : null;
		Integer prevKey = offset > 0 && !items.isEmpty() ? offset : null;
		return new PagingSource.LoadResult.Page(items, prevKey, nextKey, offset, Math.max(0, totalCount - localNextOffset));
	}
}
