// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Holds the service whose start the runnable triggers.
package measurement;

public final class ServiceRef {
    public interface Startable {
        void start();
    }

    public final Startable target;

    public ServiceRef(Startable target) {
        this.target = target;
    }
}
