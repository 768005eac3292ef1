// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// An event sent to the service (name and parameters).
package app.analytics;

public final class MessageEvent {
    public final String name;
    public final android.os.Bundle params;

    public MessageEvent(String name, android.os.Bundle params) {
        this.name = name;
        this.params = params;
    }
}
