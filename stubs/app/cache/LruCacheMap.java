// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's LruCache of key digests.)
package app.cache;

import android.util.LruCache;

import app.imageload.CacheKey;

public class LruCacheMap {
    private final LruCache<CacheKey, String> cache;

    public LruCacheMap(long maxSize) {
        this.cache = new LruCache<>((int) maxSize);
    }

    public Object get(CacheKey key) {
        return cache.get(key);
    }

    public Object put(CacheKey key, String value) {
        return cache.put(key, value);
    }
}
