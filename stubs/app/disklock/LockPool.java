// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's DiskCacheWriteLocker.WriteLockPool: keeps up to 10 released entries.)
package app.disklock;

import java.util.ArrayDeque;

public class LockPool {
    private final ArrayDeque<LockEntry> pool = new ArrayDeque<>();

    public LockPool(int kind) {
    }

    public void release(LockEntry entry) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(entry);
            }
        }
    }
}
