// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them (AMap location SDK's privacy-compliance state).
package app.location;

import android.content.Context;

public class PrivacyState {
    public static boolean loaded;
    public static void load(Context a0) {
    }
    public static int privacyAgree;
    public static String agree2Sdk;
    public static String agree2SdkVersion;
    public static long agreeTime;
    public static long updateTime;
    public static void save(Context a0) {
    }
    public static int privacyShow;
    public static int privacyInfo;
    public static long reportedTime;
    public static long showTime;
    public static String show2Sdk;
    public static String show2SdkVersion;
    public static boolean pendingReport;
}
