// Stand-in for kotlin's Intrinsics.areEqual as the shrunk code calls it.
package common;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
