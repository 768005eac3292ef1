// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// The front-end part that records the app launch once measurement is enabled.
package measurement;

public final class DataCollectionManager extends ServiceHolder {
    public boolean firstLaunchPending = true;
    public final ScionService scionService;

    public DataCollectionManager(MeasurementService service) {
        super(service);
        this.scionService = new ScionService(service);
    }

    public ScionService scion() {
        return scionService;
    }

    public void recordAppLaunch() {
        firstLaunchPending = false;
        log().debug.log("App launch recorded");
    }
}
