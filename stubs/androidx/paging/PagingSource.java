// Stand-in for androidx.paging.PagingSource (Paging 3), which no registry here serves. Its load is
// plain (not a suspend function): Pager's stand-in calls it on the thread the stream runs on.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public abstract class PagingSource<Key, Value> {
    private final CopyOnWriteArrayList<Function0<?>> invalidatedCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean invalid;

    /**
     * Paging 3 also requires subclasses to give getRefreshKey, which this stub does not ask for.
     */
    public abstract LoadResult<Key, Value> load(LoadParams<Key> params);

    public final boolean getInvalid() {
        return invalid;
    }

    public final void invalidate() {
        if (invalid) {
            return;
        }
        invalid = true;
        for (Function0<?> callback : invalidatedCallbacks) {
            callback.invoke();
        }
    }

    public final void registerInvalidatedCallback(Function0<?> onInvalidatedCallback) {
        invalidatedCallbacks.add(onInvalidatedCallback);
        if (invalid) {
            onInvalidatedCallback.invoke();
        }
    }

    public abstract static class LoadParams<Key> {
        private final int loadSize;
        private final boolean placeholdersEnabled;

        LoadParams(int loadSize, boolean placeholdersEnabled) {
            this.loadSize = loadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }

        public abstract Key getKey();

        public final int getLoadSize() {
            return loadSize;
        }

        public final boolean getPlaceholdersEnabled() {
            return placeholdersEnabled;
        }

        public static final class Refresh<Key> extends LoadParams<Key> {
            private final Key key;

            public Refresh(Key key, int loadSize, boolean placeholdersEnabled) {
                super(loadSize, placeholdersEnabled);
                this.key = key;
            }

            @Override
            public Key getKey() {
                return key;
            }
        }

        public static final class Append<Key> extends LoadParams<Key> {
            private final Key key;

            public Append(Key key, int loadSize, boolean placeholdersEnabled) {
                super(loadSize, placeholdersEnabled);
                this.key = key;
            }

            @Override
            public Key getKey() {
                return key;
            }
        }

        public static final class Prepend<Key> extends LoadParams<Key> {
            private final Key key;

            public Prepend(Key key, int loadSize, boolean placeholdersEnabled) {
                super(loadSize, placeholdersEnabled);
                this.key = key;
            }

            @Override
            public Key getKey() {
                return key;
            }
        }
    }

    public abstract static class LoadResult<Key, Value> {
        LoadResult() {
        }

        public static final class Page<Key, Value> extends LoadResult<Key, Value> {
            private final List<Value> data;
            private final Key prevKey;
            private final Key nextKey;
            private final int itemsBefore;
            private final int itemsAfter;

            /**
             * There is no range check here, whereas Paging 3's Page throws
             * IllegalArgumentException when itemsBefore or itemsAfter is negative and not
             * Integer.MIN_VALUE.
             */
            public Page(List<Value> data, Key prevKey, Key nextKey, int itemsBefore, int itemsAfter) {
                this.data = data;
                this.prevKey = prevKey;
                this.nextKey = nextKey;
                this.itemsBefore = itemsBefore;
                this.itemsAfter = itemsAfter;
            }

            public Page(List<Value> data, Key prevKey, Key nextKey) {
                this(data, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
            }

            public List<Value> getData() {
                return data;
            }

            public Key getPrevKey() {
                return prevKey;
            }

            public Key getNextKey() {
                return nextKey;
            }

            public int getItemsBefore() {
                return itemsBefore;
            }

            public int getItemsAfter() {
                return itemsAfter;
            }
        }

        public static final class Error<Key, Value> extends LoadResult<Key, Value> {
            private final Throwable throwable;

            public Error(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }
        }

        public static final class Invalid<Key, Value> extends LoadResult<Key, Value> {
            public Invalid() {
            }
        }
    }
}
