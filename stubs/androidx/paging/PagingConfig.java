// Stand-in for androidx.paging.PagingConfig (Paging 3), which no registry here serves: the page size alone.
package androidx.paging;

public final class PagingConfig {
    public final int pageSize;
    public final int initialLoadSize;

    public PagingConfig(int pageSize) {
        this.pageSize = pageSize;
        this.initialLoadSize = pageSize * 3;
    }
}
