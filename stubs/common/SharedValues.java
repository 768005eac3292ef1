// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: NetworkConnectionInfo.MobileSubtype codes, and the null check the inlined callers make.
package common;

public final class SharedValues {
    public static final int GPRS = 1;
    public static final int EDGE = 2;
    public static final int UMTS = 3;
    public static final int CDMA = 4;
    public static final int EVDO_0 = 5;
    public static final int EVDO_A = 6;
    public static final int RTT = 7;
    public static final int HSDPA = 8;
    public static final int HSUPA = 9;
    public static final int HSPA = 10;
    public static final int IDEN = 11;
    public static final int EVDO_B = 12;
    public static final int LTE = 13;
    public static final int EHRPD = 14;
    public static final int HSPAP = 15;
    public static final int GSM = 16;
    public static final int TD_SCDMA = 17;
    public static final int IWLAN = 18;
    public static final int LTE_CA = 19;
    public static final int COMBINED = 100;

    public static void consume(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
