// Stand-in for Glide's DiskCacheStrategy (internals held renamed in the first commit; its
// constants merged into one class): mode 1 caches no source data, 2 caches data not read from
// a cache, other modes cache remote data only.
package engine;

public class StrategyOptions extends Options {
    public final int mode;

    public StrategyOptions(int mode) {
        this.mode = mode;
    }
}
