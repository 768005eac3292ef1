// Stand-in for okhttp3.Cache's write-abort count (private in the served okhttp 3.14.9) as the first
// commit holds it renamed: the cache whose lock guards it.
package httpcache;

public final class ResponseCache {
    public int abortCount;
}
