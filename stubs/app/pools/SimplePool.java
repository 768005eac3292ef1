// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (androidx Pools.SynchronizedPool of a fixed size.)
package app.pools;

public class SimplePool {
    public final int maxSize;

    public SimplePool(int maxSize) {
        // No check; androidx rejects sizes below one.
        this.maxSize = maxSize;
    }
}
