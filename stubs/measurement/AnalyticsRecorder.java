// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the event recorder (zzid): the app instance id it reports and its ready state.
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsRecorder {
    public final AtomicReference<String> instanceId = new AtomicReference<>();
    public boolean ready;

    public void onReady() {
        ready = true;
    }
}
