// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's FactoryPools.FactoryPool: a pool, its factory and resetter.)
package app.support;

public class FactoryPool {
    public final Object pool;
    public final Object factory;
    public final Object resetter;

    public FactoryPool(Object pool, Object factory, Object resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }
}
