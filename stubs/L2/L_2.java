// Stand-in for Guava CacheBuilder's no-op StatsCounter (an anonymous class in the served Guava) as the
// first commit holds it renamed: records nothing and reports empty stats.
package L2;

import com.google.common.cache.AbstractCache;
import com.google.common.cache.CacheStats;

public final class L_2 implements AbstractCache.StatsCounter {
    @Override
    public void recordHits(int count) {
    }

    @Override
    public void recordMisses(int count) {
    }

    @Override
    public void recordLoadSuccess(long loadTime) {
    }

    @Override
    public void recordLoadException(long loadTime) {
    }

    @Override
    public void recordEviction() {
    }

    @Override
    public CacheStats snapshot() {
        return new CacheStats(0, 0, 0, 0, 0, 0);
    }
}
