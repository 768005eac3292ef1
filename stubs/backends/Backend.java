// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: TransportBackend.
package backends;

public interface Backend {
}
