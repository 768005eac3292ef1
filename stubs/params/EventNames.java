// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// The event-name table (public names and their internal forms). The first commit does not hold its
// entries, so it is empty here and every name stays as it is.
package params;

public final class EventNames {
    public static final String[] names = new String[0];
    public static final String[] replacements = new String[0];
}
