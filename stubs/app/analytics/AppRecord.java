// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the stored app record (zzh) with the getters the event path reads.
package app.analytics;

public final class AppRecord {
    public final String appId;
    public String gmpAppId;
    public String appVersion;
    public int appVersionCode;
    public String appStore;
    public long gmpVersion;
    public long devCertHash;
    public boolean measurementEnabled = true;
    public String instanceId;
    public long dynamiteVersion;
    public boolean adIdReportingEnabled = true;
    public boolean ssaidCollectionEnabled = true;
    public String adMobAppId;

    public AppRecord(String appId) {
        this.appId = appId;
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppStore() {
        return appStore;
    }

    public long getGmpVersion() {
        return gmpVersion;
    }

    public long getDevCertHash() {
        return devCertHash;
    }

    public boolean isMeasurementEnabled() {
        return measurementEnabled;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public long getDynamiteVersion() {
        return dynamiteVersion;
    }

    public boolean isAdIdReportingEnabled() {
        return adIdReportingEnabled;
    }

    public boolean isSsaidCollectionEnabled() {
        return ssaidCollectionEnabled;
    }

    public String getAdMobAppId() {
        return adMobAppId;
    }
}
