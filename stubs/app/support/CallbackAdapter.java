// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (a shrunk selector lambda: selector 13 creates the pool's objects through the holder.)
package app.support;

public class CallbackAdapter {
    public final int kind;
    public final Object owner;

    public CallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
