// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (androidx Pools.Pool of digest containers.)
package app.pools;

import java.util.ArrayDeque;

import app.disklock.DigestContainer;

public class ObjectPool {
    private final ArrayDeque<DigestContainer> pool = new ArrayDeque<>();

    public synchronized Object acquire() {
        DigestContainer container = pool.poll();
        // Empty builds one; androidx returns null.
        return container != null ? container : new DigestContainer();
    }

    public synchronized void release(DigestContainer container) {
        pool.offer(container);
    }
}
