// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// The executor that runs connector events directly.
package connector;

import java.util.concurrent.Executor;

public final class ConnectorExecutor implements Executor {
    public static final ConnectorExecutor instance = new ConnectorExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
