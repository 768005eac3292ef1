// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the service client (zzjm): the bound service, service calls and their completion.
package measurement;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class ScreenTracker {
    public final AnalyticsCore core;
    public ScreenService service;
    public final List<Runnable> queued = new ArrayList<>();
    public int completedCalls;
    private final AnalyticsLogger log = new AnalyticsLogger();

    public ScreenTracker(AnalyticsCore core) {
        this.core = core;
    }

    public void load() {
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public AnalyticsLogger logger() {
        return log;
    }

    public Context getContext() {
        return core.context;
    }

    public AppMetadata createMetadata(boolean includeIds) {
        return new AppMetadata(core.context.getPackageName(), includeIds);
    }

    /** Runs the call now when the service is bound, else keeps it for the connection. */
    public void runOnService(Runnable call) {
        if (service != null) {
            call.run();
        } else {
            queued.add(call);
        }
    }

    public void onServiceCallComplete() {
        completedCalls++;
    }

    public void resetData() {
        queued.clear();
    }

    /** Without Play services no service binds; queued calls wait. */
    public void ensureConnected() {
    }
}
