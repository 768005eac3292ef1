package solver;

public abstract class CategoryUtil {

    /**
     * sequencePrefix copies from here, so a count above 35 fails in System.arraycopy and a
     * negative count fails allocating the array.
     */
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
            19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35};

    /**
     * throw null raises NullPointerException, so lhs must be non-zero. decrement rejects zero the
     * same way.
     */
    public static boolean isEqual(int lhs, int rhs) {
        if (lhs == 0) {
            throw null;
        }
        return lhs == rhs;
    }

    public static String appendFloatAndString(StringBuilder sb, float value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }

    public static StringBuilder concat(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static int decrement(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public static int[] sequencePrefix(int count) {
        int[] array = new int[count];
        System.arraycopy(SEQUENCE, 0, array, 0, count);
        return array;
    }

    /** The values of an enum of count constants, as their int codes 1..count: sequencePrefix. */
    public static int[] values(int count) {
        return sequencePrefix(count);
    }

    /** The ordinal of an enum constant given as its int code: decrement. */
    public static int ordinal(int code) {
        return decrement(code);
    }

    /** The int codes 1..count of an enum of count constants (AppUtil's name): sequencePrefix. */
    public static int[] buildColorCodes(int count) {
        return sequencePrefix(count);
    }

    /** The ordinal of an enum constant given as its int code (AppUtil's name): decrement. */
    public static int indexOf(int code) {
        return decrement(code);
    }

    /** A builder that starts with prefix (AppUtil's name): newBuilder. */
    public static StringBuilder buildMonthKeyPrefix(String prefix) {
        return newBuilder(prefix);
    }

    /** The group (ordinal) of a ledger category code from p_2.e: decrement. */
    public static int getGroup(int code) {
        return decrement(code);
    }
}
