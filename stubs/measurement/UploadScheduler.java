// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Prepares an upload run.
package measurement;

public final class UploadScheduler extends ServiceHolder {
    public boolean prepared;

    public UploadScheduler(MeasurementService service) {
        super(service);
    }

    public void prepare() {
        prepared = true;
    }
}
