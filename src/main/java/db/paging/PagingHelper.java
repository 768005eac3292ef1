package db.paging;

import android.database.Cursor;

import androidx.fragment.app.v_2;

import checks.NullChecks;

import database.Database;
import database.PooledQuery;

import java.util.List;
import java.util.TreeMap;

import paging.AppendRequest;
import paging.CursorMapper;
import paging.InvalidPage;
import paging.LoadRequest;
import paging.Page;
import paging.PrependRequest;
import paging.RefreshRequest;

import querypool.QueryPool;

public abstract class PagingHelper {

	public static final InvalidPage pagerFactory = new InvalidPage();

	public static Page loadPage(LoadRequest params, PooledQuery sourceQuery, Database db, int totalCount, CursorMapper loader) {
		NullChecks.checkParameter(params, "params");
		NullChecks.checkParameter(sourceQuery, "sourceQuery");
		NullChecks.checkParameter(db, "db");
		Integer position = (Integer) params.getKey();
		int offset = position != null ? position : 0;
		int limit = params.loadSize;
		// a prepend near the start only loads the rows before the current key
		if (params instanceof PrependRequest && offset < limit) {
			limit = offset;
		}
		if (params instanceof PrependRequest) {
            // A prepend steps back by limit from the key: key 50 with loadSize 20 gives OFFSET 30,
            // and key 5 gives limit 5 and OFFSET 0.
            offset = offset < limit ? 0 : offset - limit;
		} else if (!(params instanceof AppendRequest)) {
			if (!(params instanceof RefreshRequest)) throw new v_2(9, 0);
			// A refresh key at or past the end snaps back to the last limit rows: total 100, limit
			// 20, key 120 gives OFFSET 80. An append uses the key as is.
			offset = offset >= totalCount ? Math.max(0, totalCount - limit) : offset;
		}
		String sql = "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT " + limit + " OFFSET " + offset;
		TreeMap queryPool = PooledQuery.queryPool;
		PooledQuery query = QueryPool.acquire(sourceQuery.argCount, sql);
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
		// nextKey is set only when a full page came back and rows remain after it.
		Integer nextKey = !items.isEmpty() && items.size() >= limit && localNextOffset < totalCount ? localNextOffset : null;
		Integer prevKey = offset > 0 && !items.isEmpty() ? offset : null;
		// itemsAfter is floored at zero, so a total smaller than the rows read gives 0.
		return new Page(items, prevKey, nextKey, offset, Math.max(0, totalCount - localNextOffset));
	}
}
