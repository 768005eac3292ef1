/*
 * Table read by Event.d: each index holds the case to run, and any index left at 0 reaches the
 * default case, which throws. It has the same layout as the Envelope and Range tables, and its
 * length comes from solver.CategoryUtil.sequencePrefix(8).
 */
package app.proto;

public abstract class PlainSwitchMap {
    public static final int[] PLAIN_CASES;

    static {
        int[] iArr = new int[solver.CategoryUtil.sequencePrefix(8).length];
        PLAIN_CASES = iArr;
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PLAIN_CASES[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            PLAIN_CASES[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            PLAIN_CASES[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            PLAIN_CASES[1] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            PLAIN_CASES[2] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            PLAIN_CASES[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            PLAIN_CASES[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
