// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Feature flags with their default values.
package measurement;

public final class Flags {
    public static final Flags RESUME_SESSION = new Flags("measurement.resume_session", false);
    public static final Flags DATA_COLLECTION = new Flags("measurement.data_collection", false);
    public static final Flags LAUNCH_ON_ENABLE = new Flags("measurement.launch_on_enable", false);

    public final String name;
    public final boolean defaultValue;

    private Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
