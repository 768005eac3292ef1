// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Base of the components: keeps the measurement service.
package measurement;

public abstract class ServiceHolder {
    public final Object service;

    public ServiceHolder(MeasurementService service) {
        this.service = service;
    }

    public final Logger log() {
        return ((MeasurementService) service).logger;
    }

    public final Object clock() {
        return ((MeasurementService) service).clock;
    }

    public final Config config() {
        return ((MeasurementService) service).config;
    }

    public final AppInfo appInfo() {
        return ((MeasurementService) service).appInfo;
    }

    public final Preferences prefs() {
        return ((MeasurementService) service).prefs;
    }

    /** The measurement worker is the main thread in this build. */
    public final void checkOnWorkerThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not on worker thread");
        }
    }
}
