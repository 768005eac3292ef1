// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// Formats names for log lines.
package app.analytics;

public final class LogFormatter {
    public String formatUserProperty(String name) {
        return name == null ? null : "user property " + name;
    }
}
