// Stand-in for androidx.paging.CombinedLoadStates (Paging 3), which no registry here serves.
package androidx.paging;

public final class CombinedLoadStates {
    private final LoadState refresh;
    private final LoadState prepend;
    private final LoadState append;

    /**
     * Unlike Paging 3, takes no source or mediator load states.
     */
    public CombinedLoadStates(LoadState refresh, LoadState prepend, LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    public LoadState getRefresh() {
        return refresh;
    }

    public LoadState getPrepend() {
        return prepend;
    }

    public LoadState getAppend() {
        return append;
    }
}
