// Stand-in for kotlin's Intrinsics.checkNotNullParameter as the shrunk code calls it
// (Checks.requireNotNull(value, "name")).
package checks;

public final class Checks {
    private Checks() {
    }

    public static void requireNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** kotlin's Intrinsics.checkNotNullExpressionValue. */
    public static void checkResult(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** kotlin's MapsKt.mapCapacity: a HashMap capacity that holds size entries without rehashing. */
    public static int mapCapacity(int size) {
        if (size < 3) {
            return size + 1;
        }
        if (size < (1 << 30)) {
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
