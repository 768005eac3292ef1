// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// Handles a data-collection-default change event.
package connector;

public final class ConnectorEventHandler {
    public static final ConnectorEventHandler instance = new ConnectorEventHandler();
    public volatile Boolean lastEnabled;

    public void handle(boolean enabled) {
        lastEnabled = enabled;
    }
}
