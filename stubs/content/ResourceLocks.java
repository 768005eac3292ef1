// Stand-in for the private static lock object of androidx.core's ContextCompat, which the first commit reads under this renamed name where the shrinker inlined getColor.
package content;

public final class ResourceLocks {
    public static final Object LOCK = new Object();

    private ResourceLocks() {
    }
}
