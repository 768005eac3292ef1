// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// The upload settings.
package measurement;

public final class Settings {
    public long uploadIntervalMillis = 3600000L;
}
