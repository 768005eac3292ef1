// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// Subscriber.subscribe for data-collection-default changes.
package component;

import java.util.concurrent.Executor;

public interface ToggleListener {
    void subscribe(Executor executor, connector.ConnectorEventHandler handler);
}
