// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.bitmappool;

public class KeyPool {
    public final Object queue = new java.util.ArrayDeque();

    public KeyPool(int kind) {
    }

    public Object create() {
        SizeConfigKey key = new SizeConfigKey();
        key.pool = this;
        return key;
    }
}
