// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// The SDK's single background executor.
package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static final BackgroundExecutor instance = new BackgroundExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.submit(task);
    }
}
