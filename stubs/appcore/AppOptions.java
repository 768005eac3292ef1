// Stand-in for Firebase core's FirebaseOptions as the first commit holds it renamed (no registry
// serves it under this name), called members only: project number (GCM sender id), application id.
package appcore;

public final class AppOptions {
    public final String projectNumber;
    public final String applicationId;

    public AppOptions(String projectNumber, String applicationId) {
        this.projectNumber = projectNumber;
        this.applicationId = applicationId;
    }
}
