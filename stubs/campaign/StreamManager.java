// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// InAppMessageStreamManager (the API client its fetches use).
package campaign;

public final class StreamManager {
    public final ApiClient apiClient;

    public StreamManager(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
