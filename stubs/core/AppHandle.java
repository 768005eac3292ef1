// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// FirebaseApp: its name and data-collection default.
package core;

public final class AppHandle {
    public final String name;
    public boolean deleted;
    public boolean dataCollectionDefaultEnabled = true;

    public AppHandle(String name) {
        this.name = name;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public boolean isDataCollectionDefaultEnabled() {
        ensureActive();
        return dataCollectionDefaultEnabled;
    }
}
