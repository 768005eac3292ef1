/*
 * Table read by Envelope.d: each index holds the case to run, and indexes left unset stay 0, so
 * d() throws UnsupportedOperationException. The length comes from
 * solver.CategoryUtil.sequencePrefix(8), and the eight stores below need at least eight slots.
 */
package app.proto;

public abstract class EnvelopeSwitchMap {
    public static final int[] ENVELOPE_CASES;

    static {
        int[] iArr = new int[solver.CategoryUtil.sequencePrefix(8).length];
        ENVELOPE_CASES = iArr;
        try {
            // Index 4 selects case 1, a new Envelope.
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ENVELOPE_CASES[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ENVELOPE_CASES[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ENVELOPE_CASES[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ENVELOPE_CASES[1] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ENVELOPE_CASES[2] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ENVELOPE_CASES[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            ENVELOPE_CASES[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
