// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Feature flags with their default values.
package measurement;

public final class Flags {
    public static final Flags RESUME_SESSION = new Flags("measurement.resume_session", false);
    public static final Flags DATA_COLLECTION = new Flags("measurement.data_collection", false);
    public static final Flags LAUNCH_ON_ENABLE = new Flags("measurement.launch_on_enable", false);

    public final String name;
    public static final Flags STARTUP_FLAG = new Flags("measurement.startup", false);
    public static final Flags DEFERRED_FLAG = new Flags("measurement.deferred_collection_reset", false);
    public static final Flags BATCHING_FLAG = new Flags("measurement.session_batching", false);
    public static final Flags REFERRER_FLAG = new Flags("measurement.referrer_on_start", false);
    public static final Flags GENERIC_FLAG = new Flags("measurement.generic_ready_check", false);
    public final boolean defaultValue;

    /** The flag's value (its default; nothing overrides flags here). */
    public Object get() {
        return String.valueOf(defaultValue);
    }

    private Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
