package app.proto;

/**
 * Maps each operation index to the case number used in Batch.d; indexes that are not
 * listed stay 0 and fall to the default case.
 */
public abstract class BatchSwitchMap {
    public static final int[] BATCH_CASES;

    static {
        int[] iArr = new int[solver.CategoryUtil.sequencePrefix(8).length];
        BATCH_CASES = iArr;
        try {
            // Each assignment has its own try, so a missing entry cannot stop the rest from being
            // filled in.
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            BATCH_CASES[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            BATCH_CASES[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            BATCH_CASES[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            BATCH_CASES[1] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            BATCH_CASES[2] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            BATCH_CASES[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            BATCH_CASES[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
