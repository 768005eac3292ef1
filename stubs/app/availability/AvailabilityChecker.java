// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (a shared background submitter.)
package app.availability;

public class AvailabilityChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.submit(task);
    }
}
