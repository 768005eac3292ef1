// Stand-in for androidx.core's ViewCompat private static tag map (sViewPropertyAnimatorMap), which the first commit reads under this renamed name where the shrinker inlined ViewCompat's class init.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewTagStore() {
    }
    public static WeakHashMap viewTags;
}
