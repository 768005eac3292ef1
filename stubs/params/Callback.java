// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// Marker interface the keyword holder implements.
package params;

public interface Callback {
}
