// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// The store the keyword collector keeps a reference to (nothing of it is called).
package widget;

public interface FontSeekListener {
}
