// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.analytics;

public class ServiceHub {
    public UploadPrefs prefs;
    public static void checkPrefs(UploadPrefs a0) {
    }
    public EventLogger logger;
    public static void checkLogger(EventLogger a0) {
    }
    public ConfigStore config;
}
