// Stand-in for Firebase core's FirebaseApp as the first commit holds it renamed (no registry serves it
// under this name), called members only: its options; a deleted app fails checkNotDeleted.
package appcore;

public final class AppInstance {
    public final AppOptions options;
    public boolean deleted;

    public AppInstance(AppOptions options) {
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
