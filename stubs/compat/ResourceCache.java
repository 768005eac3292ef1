// Stand-in for the private static lock object of androidx.core's ContextCompat/ResourcesCompat, which the first commit reads under this renamed name where the shrinker inlined getColor/getDrawable.
package compat;

public final class ResourceCache {
    public static final Object lock = new Object();

    private ResourceCache() {
    }
}
