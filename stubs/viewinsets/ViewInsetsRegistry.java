// Stand-in for androidx.core's ViewCompat private static map, which the first commit reads under this renamed name where the shrinker inlined ViewCompat's class init.
package viewinsets;

import java.util.WeakHashMap;

public final class ViewInsetsRegistry {
    public static final WeakHashMap cache = new WeakHashMap();

    private ViewInsetsRegistry() {
    }
}
