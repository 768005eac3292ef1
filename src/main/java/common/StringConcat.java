package common;

/**
 * Joins two texts, as the shrinker's outlined string concatenation did.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /**
     * A null argument is joined as the text "null", as Java's + does.
     */
    public static String concat(String a, String b) {
        return a + b;
    }
}
