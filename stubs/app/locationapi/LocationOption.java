// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// The location request options.
package app.locationapi;

public class LocationOption implements Cloneable {
    public boolean delayEnabled;
    public long delayMillis;

    @Override
    public LocationOption clone() {
        try {
            return (LocationOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
