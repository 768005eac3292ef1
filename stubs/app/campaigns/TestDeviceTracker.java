// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// TestDeviceHelper (test-device and fresh-install flags kept in preferences).
package app.campaigns;

public final class TestDeviceTracker {
    public final BooleanPrefs prefs;
    public boolean testDevice;
    public boolean freshInstall;
    public int fetchCount;

    public TestDeviceTracker(BooleanPrefs prefs) {
        this.prefs = prefs;
        this.testDevice = prefs.getBoolean("test_device", false);
        this.freshInstall = prefs.getBoolean("fresh_install", true);
    }
}
