// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// AppInfo: the app id, readable once initialized.
package measurement;

public final class AppInfo {
    public String appId;
    public boolean initialized;
    public Object core;
    public String appPackage;
    public String gmpAppId;
    public String admobAppId;

    public AppInfo() {
    }

    public AppInfo(Object core) {
        this.core = core;
    }

    /** Reads the package name and the app ids from the core's context. */
    public void load() {
        if (core instanceof AnalyticsCore) {
            android.content.Context context = ((AnalyticsCore) core).context;
            appPackage = context.getPackageName();
            appId = appPackage;
        }
    }

    public void onInitialize() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
