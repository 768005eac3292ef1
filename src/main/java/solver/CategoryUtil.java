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
}
