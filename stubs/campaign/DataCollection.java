// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// DataCollectionHelper (whether automatic data collection is on).
package campaign;

public final class DataCollection {
    public boolean enabled;

    public DataCollection(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
