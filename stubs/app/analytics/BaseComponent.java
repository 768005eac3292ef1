// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// Base of the runtime's components: initialized once.
package app.analytics;

public abstract class BaseComponent {
    public final AnalyticsRuntime runtime;
    public boolean initialized;

    public BaseComponent(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    /** Sets the component up; true when it did its own set-up. */
    public abstract boolean updateLocale();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        updateLocale();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
