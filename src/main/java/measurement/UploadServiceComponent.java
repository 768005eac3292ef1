/*
 * Base for components attached to an UploadService. Construction raises the service's
 * componentCount, and the first initialize raises initializedCount and marks the component ready.
 * Unlike MeasurementComponent, the first initialize always succeeds whatever isEnabled returns,
 * and a second call throws. getSettings returns the service's settings after passing them through
 * UploadService.checkRegistered.
 */
package measurement;

import common.ContextHolder;

public abstract class UploadServiceComponent extends ContextHolder {
    public final UploadService uploadService;
    public boolean initialized;

    public UploadServiceComponent(UploadService uploadService) {
        super(uploadService.host);
        this.uploadService = uploadService;
        uploadService.componentCount++;
    }

    public final Settings getSettings() {
        Settings settings = this.uploadService.settings;
        UploadService.checkRegistered(settings);
        return settings;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean isEnabled();

    public final void initialize() {
        if (!this.initialized) {
            // The result is not used here.
            isEnabled();
            // Raised at most once per component, since a repeated initialize throws before
            // reaching this line.
            this.uploadService.initializedCount++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
