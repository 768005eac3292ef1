/*
 * Delayed task that, when it fires, prepares the scheduler, logs a verbose message and then starts
 * an upload on the given UploadService. prepare always runs before the upload starts.
 */
package measurement;

public final class UploadRunnable extends DelayedRunnable {

    public final UploadService uploadService;

    public final UploadScheduler scheduler;

    public UploadRunnable(UploadScheduler scheduler, MeasurementService service, UploadService uploadService) {
        super(service);
        this.scheduler = scheduler;
        this.uploadService = uploadService;
    }

    @Override
    public final void execute() {
        UploadScheduler scheduler = this.scheduler;
        scheduler.prepare();
        scheduler.log().verbose.log("Starting upload from DelayedRunnable");
        this.uploadService.startUpload();
    }
}
