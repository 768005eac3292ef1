// Stand-in for Paging 3's LoadType (paging is not served here; see stubs/androidx/paging).
package loading;

public enum LoadType {
    REFRESH, PREPEND, APPEND
}
