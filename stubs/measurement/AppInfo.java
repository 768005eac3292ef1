// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// AppInfo: the app id, readable once initialized.
package measurement;

public final class AppInfo {
    public String appId;
    public boolean initialized;

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
