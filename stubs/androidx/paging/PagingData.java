// Stand-in for androidx.paging.PagingData (Paging 3), which no registry here serves: one loaded
// generation of a PagingSource, all of its pages at once.
package androidx.paging;

import java.util.Collections;
import java.util.List;

public final class PagingData<T> {
    final List<T> items;
    final PagingSource<?, T> source;

    PagingData(List<T> items, PagingSource<?, T> source) {
        this.items = items;
        this.source = source;
    }

    public static <T> PagingData<T> from(List<T> data) {
        return new PagingData<>(data, null);
    }

    public static <T> PagingData<T> empty() {
        return new PagingData<>(Collections.<T>emptyList(), null);
    }
}
