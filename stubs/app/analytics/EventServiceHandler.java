// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the measurement service binder (zzgv) whose calls run on the engine.
package app.analytics;

public final class EventServiceHandler {
    public final MeasurementEngine engine;

    public EventServiceHandler(MeasurementEngine engine) {
        this.engine = engine;
    }
}
