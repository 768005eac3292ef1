// Stand-in for a library failure helper that the shrinker left in place of unreachable code (no
// registry serves it under this name): fail() throws.
package util;

public final class Failures {
    public static void fail(Object value) {
        throw new IllegalStateException("Unreachable: " + value);
    }
}
