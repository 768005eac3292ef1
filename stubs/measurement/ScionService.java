// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// The service side that receives state snapshots (run on the main looper here).
package measurement;

import android.os.Handler;
import android.os.Looper;

public final class ScionService extends ServiceHolder {
    public boolean initialized = true;
    public StateSnapshot lastSnapshot;

    public ScionService(MeasurementService service) {
        super(service);
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public StateSnapshot snapshot(boolean includeEnabled) {
        MeasurementService service = (MeasurementService) this.service;
        return new StateSnapshot(service.appInfo.appId, includeEnabled && service.isMeasurementEnabled());
    }

    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
