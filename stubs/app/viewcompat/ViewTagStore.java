// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (ViewCompat's inlined static map, read into an unused local.)
package app.viewcompat;

public class ViewTagStore {
    public static final java.util.WeakHashMap tags = new java.util.WeakHashMap();
}
