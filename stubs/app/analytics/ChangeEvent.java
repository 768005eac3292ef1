// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// A change of a user property: its name, value and origin.
package app.analytics;

public final class ChangeEvent {
    public final String name;
    public final String value;
    public final String origin;

    public ChangeEvent(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }
}
