/*
 * Table read by Range.d: each index holds the case to run, and unset indexes stay 0 and reach the
 * throwing default. Index 4 maps to case 1 (new Range), 0 to case 2 (default instance), 2 to case
 * 6 (parse) and 7 to case 8 (parser).
 */
package app.proto;

public abstract class RangeSwitchMap {
    public static final int[] RANGE_CASES;

    static {
        int[] iArr = new int[solver.CategoryUtil.sequencePrefix(8).length];
        RANGE_CASES = iArr;
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RANGE_CASES[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            RANGE_CASES[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            RANGE_CASES[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            RANGE_CASES[1] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            RANGE_CASES[2] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            RANGE_CASES[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            RANGE_CASES[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
