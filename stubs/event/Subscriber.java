// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// Subscriber of app events.
package event;

public interface Subscriber {
}
