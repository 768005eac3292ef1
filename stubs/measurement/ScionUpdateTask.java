// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Hands a state snapshot to the service.
package measurement;

public final class ScionUpdateTask implements Runnable {
    public final ScionService service;
    public final StateSnapshot snapshot;
    public final int kind;

    public ScionUpdateTask(ScionService service, StateSnapshot snapshot, int kind) {
        this.service = service;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.lastSnapshot = snapshot;
    }
}
