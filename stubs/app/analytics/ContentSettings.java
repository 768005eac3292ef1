// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The stored settings of one app.
package app.analytics;

/**
 * Holds one app's settings in final fields that are set once, by the second constructor; the first
 * constructor only reorders its arguments and passes them to the second, casting appVersionCode
 * from long to int on the way.
 */
public final class ContentSettings {
    public final String appId;
    public final String gaAppId;
    public final String appVersion;
    public final int appVersionCode;
    public final String installerPackage;
    public final long gmpVersion;
    public final long appHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final String appInstanceId;
    public final long dormancyTime;
    public final long configuredTimestamp;
    public final int consentMode;
    public final boolean measurementDeactivated;
    public final boolean enhancedUserIdEnabled;
    public final boolean adIdCollection;
    public final String secondaryAppId;

    /** The app record as parcel.ParcelCreator (kind 14) restores it. */
    public ContentSettings(String appId, String gaAppId, String appVersion, String installerPackage, long appVersionCode,
            long gmpVersion, String healthMonitor, boolean measurementEnabled, boolean firstOpen, long dormancyTime,
            String appInstanceId, long installTime, long configuredTimestamp, int consentMode, boolean adIdCollection,
            boolean enhancedUserIdEnabled, boolean measurementDeactivated, String secondaryAppId) {
        this(appId, gaAppId, appVersion, (int) appVersionCode, installerPackage, gmpVersion, installTime, healthMonitor,
                measurementEnabled, firstOpen, appInstanceId, dormancyTime, configuredTimestamp, consentMode,
                measurementDeactivated, enhancedUserIdEnabled, adIdCollection, secondaryAppId);
    }

    public ContentSettings(String appId, String gaAppId, String appVersion, int appVersionCode, String installerPackage,
            long gmpVersion, long appHash, String healthMonitor, boolean measurementEnabled, boolean firstOpen,
            String appInstanceId, long dormancyTime, long configuredTimestamp, int consentMode,
            boolean measurementDeactivated, boolean enhancedUserIdEnabled, boolean adIdCollection, String secondaryAppId) {
        this.appId = appId;
        this.gaAppId = gaAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.installerPackage = installerPackage;
        this.gmpVersion = gmpVersion;
        this.appHash = appHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.appInstanceId = appInstanceId;
        this.dormancyTime = dormancyTime;
        this.configuredTimestamp = configuredTimestamp;
        this.consentMode = consentMode;
        this.measurementDeactivated = measurementDeactivated;
        this.enhancedUserIdEnabled = enhancedUserIdEnabled;
        this.adIdCollection = adIdCollection;
        this.secondaryAppId = secondaryAppId;
    }
}
