// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// The upload service: its host context, settings and component counts.
package measurement;

public final class UploadService {
    public final android.content.Context host;
    public Settings settings;
    public int componentCount;
    public int initializedCount;
    public int uploadsStarted;

    public UploadService(android.content.Context host) {
        this.host = host;
    }

    /** Settings used before they were registered fail. */
    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void startUpload() {
        uploadsStarted++;
    }
}
