/*
 * Base for MeasurementService components. Construction raises the service's createdComponents
 * count, and a successful initialize raises readyComponents and marks the component ready.
 * checkInitialized guards later calls.
 */
package measurement;

public abstract class MeasurementComponent extends ServiceHolder {
    public boolean initialized;

    public MeasurementComponent(MeasurementService service) {
        super(service);
        ((MeasurementService) this.service).createdComponents++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean shouldSkip();

    public final void initialize() {
        if (!this.initialized) {
            // When shouldSkip returns true, initialized stays false, so initialize may be called
            // again and checkInitialized keeps throwing.
            if (!shouldSkip()) {
                ((MeasurementService) this.service).readyComponents++;
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
